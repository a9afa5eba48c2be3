package app.lounge

import app.lounge2.QuestionsAdapter

/**
 * [QuestionsAdapter.ActionListener] implementation.
 *
 * - If [id] is non-empty, the question is updated with the given action.
 * - Else if the action is 1, the question is deleted.
 * - Else the question is updated with the given action.
 */
class AnswerListener2(private val fragment: QnaFragment) : QuestionsAdapter.ActionListener {

    /**
     * A non-empty id always updates, so action 1 deletes only when id is empty.
     */
    override fun onAction(action: Int, id: String, questionId: String, answer: String, vote: Int) {
        if (id.length > 0) {
            fragment.updateQuestionVote(action, id, questionId, answer, vote)
        } else if (action == 1) {
            fragment.deleteQuestion(questionId)
        } else {
            fragment.updateQuestionVote(action, id, questionId, answer, vote)
        }
    }
}
