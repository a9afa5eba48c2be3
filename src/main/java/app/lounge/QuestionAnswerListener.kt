/*
 * Forwards each answer action from the questions list, unchanged, to the owning fragment's
 * sendQnaRequest.
 */
package app.lounge

import app.lounge2.QuestionsAdapter

internal class QuestionAnswerListener(private val owner: AskQuestionStatusFragment) : QuestionsAdapter.ActionListener {
    override fun onAction(type: Int, isPhonics: String, isOk: String, answer: String, position: Int) {

            owner.sendQnaRequest(type, isPhonics, isOk, answer, position)

    }

}
