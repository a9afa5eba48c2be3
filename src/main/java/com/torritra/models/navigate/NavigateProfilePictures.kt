package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null, and each b_2 string repeats its property name.
 */
data class NavigateProfilePictures(
    @b_2("thumb")
    val thumb: String? = null,
    @b_2("orignal")
    val orignal: String? = null,
)
