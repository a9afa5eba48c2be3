/*
 * Gson model for the app update check result.
 */
package com.torritra.models.appupdate

import com.google.gson.annotations.SerializedName

/**
 * Kotlin gives it a no-arg constructor, so keys missing from the JSON keep these defaults, while
 * explicit nulls stay null.
 */
data class AppUpdateResponse(
    @SerializedName("message") var message: String? = "",
    @SerializedName("buttonTitle") var buttonTitle: String? = "",
    @SerializedName("link") var link: String? = "",
    @SerializedName("isUpateAvailable") var isUpateAvailable: Boolean? = false,
    @SerializedName("compulsory") var compulsory: Boolean? = false
)
