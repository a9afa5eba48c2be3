package com.torritra.models.contest

import com.google.gson.annotations.SerializedName

/**
 * A page of quiz questions or winners.
 */
data class QuizContestResponse(
    @field:SerializedName("list") val list: List<QuizContestItem>? = null,
    @field:SerializedName("totalPages") val totalPages: Int? = null
)
