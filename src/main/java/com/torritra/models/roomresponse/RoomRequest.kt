package com.torritra.models.roomresponse

import com.torritra.models.userinteraction.OrganisationListItem

import com.google.gson.annotations.SerializedName as b_2

/**
 * showLive is the only field with a non-null default, "NO". Every other field starts null. All are
 * vars, so a request can be filled in step by step after construction.
 */
data class RoomRequest(@field:b_2("input") var input: String? = null,
                       @field:b_2("featured") var featured: Boolean? = null,
                       @field:b_2("showLive") var showLive: String? = "NO",
                       @field:b_2("roomStartMilli") var roomStartMilli: Long? = null,
                       @field:b_2("limit") var limit: Int? = null,
                       @field:b_2("page") var page: Int? = null,
                       @field:b_2("sort") var sort: Int? = null,
                       @field:b_2("roomId") var roomId: String? = null,
                       @field:b_2("roomEndMilli") var roomEndMilli: Long? = null,
                       @field:b_2("organisationName") var organisationName: MutableList<OrganisationListItem>? = null)
