package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are mutable and default to null, so either may be missing.
 */
data class ProfilePictures(

    @b_2("thumb")
    var thumb: String? = null,

    @b_2("orignal")
    var orignal: String? = null
)
