package com.torritra.models.dorteRex

import va.b_2

/**
 * Both fields default to null, so an instance built with no arguments has neither picture.
 */
data class QNAVoteProfilePictures(
    @b_2("thumb")
    val thumb: String? = null,
    @b_2("orignal")
    val orignal: String? = null
)
