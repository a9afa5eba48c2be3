/*
 * Holds the thumbnail and orignal image strings read from JSON. It stays Serializable because
 * ModeratorDataItem, which is Serializable, holds one.
 */
package com.torritra.models.roomresponse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProfilePictures(
    @field:SerializedName("thumb") val thumb: String? = null,
    @field:SerializedName("orignal") val orignal: String? = null) : Serializable
