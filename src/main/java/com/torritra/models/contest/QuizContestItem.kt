package com.torritra.models.contest

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * One quiz question, its options and, after the quiz, a winner and their correct answers.
 */
data class QuizContestItem(
    @field:b_2("_id") val id: String? = null,
    @field:b_2("pollQuestion") val pollQuestion: String? = null,
    @field:b_2("options") val options: ArrayList<OptionsItem>? = null,
    @field:b_2("user") val user: User? = null,
    @field:b_2("correctResponse") val correctResponse: String? = null
) : Serializable
