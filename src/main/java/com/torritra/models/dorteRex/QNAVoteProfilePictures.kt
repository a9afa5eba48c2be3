package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null, so an instance built with no arguments has neither picture.
 */
data class QNAVoteProfilePictures(
    @b_2("thumb")
    val thumb: String? = null,
    @b_2("orignal")
    val orignal: String? = null
)
