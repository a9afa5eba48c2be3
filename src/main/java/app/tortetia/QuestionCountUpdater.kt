/*
 * Updates the quiz footer of ContestListFragment when the number of answered questions changes.
 * The submit button is enabled once lastLoadedPosition equals the number of quiz items; otherwise
 * the status text is made visible. The status text then shows either the unanswered count or the
 * all-answered message. isQuizOverlay is not read.
 */
package app.tortetia

import android.view.View
import listeners.AnswerCountListener
import com.torritra.exin2022.R
import app.ui.CommonUtils2

class QuestionCountUpdater(val fragment: ContestListFragment) : AnswerCountListener {
    override fun answerCount(attemptedQuestions: Int, isQuizOverlay: Boolean) {
        val answerCount = attemptedQuestions
        val completeQuizSet = fragment.quizItems
        val submittedQuestionCount = fragment.lastLoadedPosition

        // quizItems must already be loaded; a null list throws here.
        if (submittedQuestionCount == completeQuizSet!!.size) {
            fragment.binding?.tvSubmit?.isEnabled = true
            fragment.binding?.tvSubmit?.setAlpha(1f)
        } else {
            fragment.binding?.tvQuestionStatus?.visibility = View.VISIBLE
        }

        // With 10 items and 7 answered this is 3, so QUESTIONS_UNANSWERED receives 3 and 10; 10 or
        // more answered gives 0 or less and the answered message.
        val remainQuestionNumber = completeQuizSet.size - answerCount
        if (remainQuestionNumber > 0) {
            fragment.binding?.tvQuestionStatus?.text =
                fragment.getString(
                    R.string.QUESTIONS_UNANSWERED, CommonUtils2.formatIntNumber(
                        remainQuestionNumber
                    ), CommonUtils2.formatIntNumber(completeQuizSet.size)
                )
        } else {
            fragment.binding?.tvQuestionStatus?.text =
                fragment.getString(
                    R.string.QUESTIONS_ANSWERED, CommonUtils2.formatIntNumber(
                        completeQuizSet.size
                    ), CommonUtils2.formatIntNumber(completeQuizSet.size)
                )
        }
    }
}
