package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of quiz questions or winners.
 */
data class QuizContestResponse(
    @field:b_2("list") val list: List<QuizContestItem>? = null,
    @field:b_2("totalPages") val totalPages: Int? = null
)
