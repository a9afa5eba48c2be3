package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * The user's e-mail notification choices.
 */
data class EMAIL(
    @field:b_2("isDisabled") val isDisabled: Boolean? = null,
    @field:b_2("newProfileView") val newProfileView: Boolean? = null,
    @field:b_2("newChat") val newChat: Boolean? = null,
    @field:b_2("newMeeting") val newMeeting: Boolean? = null
)
