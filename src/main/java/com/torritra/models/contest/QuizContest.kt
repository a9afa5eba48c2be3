/*
 * Pairs a question id and title with a nullable list of QuizOptions.
 */
package com.torritra.models.contest

data class QuizContest(
    var questionId: Int = 0,
    var questionTitle: String? = null,
    var options: ArrayList<QuizOptions>? = null
)
