package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Must stay Serializable because the Serializable RequestedUser holds it; keep the key spelled
 * orignal.
 */
data class ProfilePictures(
    @b_2("thumb") val thumb: String? = null,
    @b_2("orignal") val orignal: String? = null
) : Serializable
