package listeners

/**
 * Told each time a quiz option is tapped, with whether the quiz overlay is up.
 */
fun interface AnswerCountListener {
    fun answerCount(questionCount: Int, isQuizOverlay: Boolean)
}
