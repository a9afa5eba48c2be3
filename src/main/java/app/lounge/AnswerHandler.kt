/*
 * Routes question-list actions to the hosting fragment. An action with a comment id always goes to
 * updateQuestionVote. Without one, type 1 deletes by question id and any other type is still
 * forwarded to updateQuestionVote.
 */
package app.lounge

import app.lounge2.QuestionsAdapter

class AnswerHandler(private val host: QnaFragment) : QuestionsAdapter.ActionListener {
    override fun onAction(
        type: Int,
        commentId: String,
        questionId: String,
        answer: String,
        vote: Int
    ) {
        if (commentId.isNotEmpty()) {
            host.updateQuestionVote(
                type,
                commentId,
                questionId,
                answer,
                vote
            )
        } else {
            when (type) {
                // Only the question id is passed for a delete; the other arguments are dropped.
                1 -> host.deleteQuestion(
                    questionId
                )
                else -> host.updateQuestionVote(
                    type,
                    commentId,
                    questionId,
                    answer,
                    vote
                )
            }
        }
    }
}
