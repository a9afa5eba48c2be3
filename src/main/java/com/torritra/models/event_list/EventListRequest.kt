package com.torritra.models.event_list

import com.google.gson.annotations.SerializedName

/**
 * A page of the organiser's events of one type, with the ongoing events first.
 */
data class EventListRequest(
    @field:SerializedName("currentPage") var currentPage: Int? = null,
    @field:SerializedName("limit") var limit: Int? = null,
    @field:SerializedName("onGoingLimit") var onGoingLimit: Int? = null,
    @field:SerializedName("organiserId") var organiserId: Int? = null,
    @field:SerializedName("showOngoingEvent") var showOngoingEvent: Boolean? = null,
    @field:SerializedName("type") var type: String? = null
)
