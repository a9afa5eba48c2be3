/*
 * Forwards question-list actions to the QnaFragment host. Every action goes to updateQuestionVote,
 * except action code 1 with an empty commentId, which deletes the question by qid instead.
 */
package app.lounge

import app.lounge2.QuestionsAdapter

class AnswerCallbackAdapter(private val host: QnaFragment) : QuestionsAdapter.ActionListener {

    override fun onAction(actionCode: Int, commentId: String, qid: String, answer: String, value: Int) {
        if (commentId != null && commentId.isNotEmpty()) {
            host.updateQuestionVote(actionCode, commentId, qid, answer, value)
        } else {
            if (actionCode == 1) {
                host.deleteQuestion(qid)
            } else {
                host.updateQuestionVote(actionCode, commentId, qid, answer, value)
            }
        }
    }
}
