/*
 * Gson-mapped pair of nullable picture strings read from JSON keys "thumb" and "orignal", both
 * defaulting to null.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

data class QNAVoteProfilePictures(
    @SerializedName("thumb")
    val thumb: String? = null,
    @SerializedName("orignal")
    val orignal: String? = null
)
