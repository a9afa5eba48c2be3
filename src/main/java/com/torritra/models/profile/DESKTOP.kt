package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * The user's desktop notification choices.
 */
data class DESKTOP(
    @field:b_2("isDisabled") val isDisabled: Boolean? = null,
    @field:b_2("pushFromOrganiser") val pushFromOrganiser: Boolean? = null,
    @field:b_2("newPostActivity") val newPostActivity: Boolean? = null,
    @field:b_2("newProfileView") val newProfileView: Boolean? = null,
    @field:b_2("newChat") val newChat: Boolean? = null,
    @field:b_2("newPost") val newPost: Boolean? = null,
    @field:b_2("newPoll") val newPoll: Boolean? = null,
    @field:b_2("newMeeting") val newMeeting: Boolean? = null,
    @field:b_2("scheduleReminder") val scheduleReminder: Boolean? = null
)
