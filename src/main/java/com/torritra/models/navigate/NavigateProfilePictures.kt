package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, and each SerializedName string repeats its property name.
 */
data class NavigateProfilePictures(
    @SerializedName("thumb")
    val thumb: String? = null,
    @SerializedName("orignal")
    val orignal: String? = null,
)
