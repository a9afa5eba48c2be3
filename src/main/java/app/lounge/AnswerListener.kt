/*
 * Forwards every action from a QuestionsAdapter item to the host AskQuestionStatusFragment's
 * sendQnaRequest, passing all five arguments unchanged and in the same order.
 */
package app.lounge

import app.lounge2.QuestionsAdapter

class AnswerListener(val host: AskQuestionStatusFragment) : QuestionsAdapter.ActionListener {
    override fun onAction(
        actionType: Int,
        questionId: String,
        userName: String,
        answer: String,
        position: Int
    ) {
        host.sendQnaRequest(
            actionType,
            questionId,
            userName,
            answer,
            position
        )
    }

}
