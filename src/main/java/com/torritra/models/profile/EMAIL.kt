package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * The user's e-mail notification choices.
 */
data class EMAIL(
    @field:SerializedName("isDisabled") val isDisabled: Boolean? = null,
    @field:SerializedName("newProfileView") val newProfileView: Boolean? = null,
    @field:SerializedName("newChat") val newChat: Boolean? = null,
    @field:SerializedName("newMeeting") val newMeeting: Boolean? = null
)
