package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of a response contest's entries.
 */
data class ResponseContestResponse(
    @field:b_2("responseContestList") val responseContestList: ArrayList<ResponseContestItem>? = null,
    @field:b_2("totalPages") val totalPages: Int? = null
)
