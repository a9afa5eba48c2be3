package com.torritra.models.contest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * One quiz question, its options and, after the quiz, a winner and their correct answers.
 */
data class QuizContestItem(
    @field:SerializedName("_id") val id: String? = null,
    @field:SerializedName("pollQuestion") val pollQuestion: String? = null,
    @field:SerializedName("options") val options: ArrayList<OptionsItem>? = null,
    @field:SerializedName("user") val user: User? = null,
    @field:SerializedName("correctResponse") val correctResponse: String? = null
) : Serializable
