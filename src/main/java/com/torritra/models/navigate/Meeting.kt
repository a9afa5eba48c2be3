package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName as b_2

/**
 * The is* flags are nullable Ints rather than Booleans. Both member group ids are typed Any, so
 * callers must check their type before using them.
 */
data class Meeting(
    @b_2("eventId")
    val eventId: Int? = null,
    @b_2("receiverCommunityUserTypeId")
    val receiverCommunityUserTypeId: Int? = null,
    @b_2("isMessaging")
    val isMessaging: Int? = null,
    @b_2("senderMemberGroupId")
    val senderMemberGroupId: Any? = null,
    @b_2("isMeeting")
    val isMeeting: Int? = null,
    @b_2("id")
    val id: Int? = null,
    @b_2("isViewProfile")
    val isViewProfile: Int? = null,
    @b_2("senderCommunityUserTypeId")
    val senderCommunityUserTypeId: Int? = null,
    @b_2("receiverMemberGroupId")
    val receiverMemberGroupId: Any? = null,
    @b_2("isEnable")
    val isEnable: Int? = null
)
