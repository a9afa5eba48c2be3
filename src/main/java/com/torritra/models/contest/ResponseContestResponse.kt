package com.torritra.models.contest

import com.google.gson.annotations.SerializedName

/**
 * A page of a response contest's entries.
 */
data class ResponseContestResponse(
    @field:SerializedName("responseContestList") val responseContestList: ArrayList<ResponseContestItem>? = null,
    @field:SerializedName("totalPages") val totalPages: Int? = null
)
