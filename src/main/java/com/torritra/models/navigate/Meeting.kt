/*
 * Gson model linking a sender and a receiver within an event through user type ids, member group
 * ids and integer switches.
 */
package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName

data class Meeting(
    @SerializedName("eventId")
    val eventId: Int? = null,
    @SerializedName("receiverCommunityUserTypeId")
    val receiverCommunityUserTypeId: Int? = null,
    @SerializedName("isMessaging")
    val isMessaging: Int? = null,
    @SerializedName("senderMemberGroupId")
    val senderMemberGroupId: Any? = null,
    @SerializedName("isMeeting")
    val isMeeting: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("isViewProfile")
    val isViewProfile: Int? = null,
    @SerializedName("senderCommunityUserTypeId")
    val senderCommunityUserTypeId: Int? = null,
    @SerializedName("receiverMemberGroupId")
    val receiverMemberGroupId: Any? = null,
    @SerializedName("isEnable")
    val isEnable: Int? = null
)
