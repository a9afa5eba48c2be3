package com.torritra.models.roomresponse

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

/**
 * Serializable because ModeratorDataItem holds an instance; either field may be null.
 */
data class ProfilePictures(
    @field:b_2("thumb") val thumb: String? = null,
    @field:b_2("orignal") val orignal: String? = null) : Serializable
