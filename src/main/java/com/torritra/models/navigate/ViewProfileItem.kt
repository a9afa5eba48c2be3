/*
 * Holds one JSON row of per-event permission flags between a sender and a receiver, filled by Gson
 * through field-level SerializedName keys.
 */
package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The is-flags are Int?, not Boolean. The two community type ids are Any?, so Gson turns a JSON
 * number such as 3 into the Double 3.0.
 */
data class ViewProfileItem(
    @field:JsonKey("eventId")
    val eventId: Int? = null,
    @field:JsonKey("receiverCommunityUserTypeId")
    val receiverCommunityUserTypeId: Any? = null,
    @field:JsonKey("isMessaging")
    val isMessaging: Int? = null,
    @field:JsonKey("senderMemberGroupId")
    val senderMemberGroupId: String? = null,
    @field:JsonKey("isMeeting")
    val isMeeting: Int? = null,
    @field:JsonKey("id")
    val id: Int? = null,
    @field:JsonKey("isViewProfile")
    val isViewProfile: Int? = null,
    @field:JsonKey("senderCommunityUserTypeId")
    val senderCommunityUserTypeId: Any? = null,
    @field:JsonKey("receiverMemberGroupId")
    val receiverMemberGroupId: String? = null,
    @field:JsonKey("isEnable")
    val isEnable: Int? = null
)
