/*
 * Forwards every QuestionsAdapter action unchanged to the handler's sendQnaRequest, keeping the
 * position, ids, answer and type intact.
 */
package app.lounge

import app.lounge2.QuestionsAdapter

class ParticipantAnswerRelay(val handler: AskQuestionStatusFragment) : QuestionsAdapter.ActionListener {

    override fun onAction(position: Int, questionId: String, commentId: String, answer: String, type: Int) {
        handler.sendQnaRequest(position, questionId, commentId, answer, type)
    }
}
