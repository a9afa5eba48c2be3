package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as b_2

/**
 * One quiz answer: the question's feed id and the chosen option.
 */
data class Answers(
    @field:b_2("feedId") var feedId: String? = null,
    @field:b_2("optionId") var optionId: String? = null
)
