package com.torritra.models.appupdate

import com.google.gson.annotations.SerializedName as b_2

/**
 * Strings default to empty and flags to false, yet all remain nullable.
 */
data class AppUpdateResponse(
    @b_2("message") var message: String? = "",
    @b_2("buttonTitle") var buttonTitle: String? = "",
    @b_2("link") var link: String? = "",
    @b_2("isUpateAvailable") var isUpateAvailable: Boolean? = false,
    @b_2("compulsory") var compulsory: Boolean? = false
)
