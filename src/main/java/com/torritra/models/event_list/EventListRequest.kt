package com.torritra.models.event_list

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of the organiser's events of one type, with the ongoing events first.
 */
data class EventListRequest(
    @field:b_2("currentPage") var currentPage: Int? = null,
    @field:b_2("limit") var limit: Int? = null,
    @field:b_2("onGoingLimit") var onGoingLimit: Int? = null,
    @field:b_2("organiserId") var organiserId: Int? = null,
    @field:b_2("showOngoingEvent") var showOngoingEvent: Boolean? = null,
    @field:b_2("type") var type: String? = null
)
