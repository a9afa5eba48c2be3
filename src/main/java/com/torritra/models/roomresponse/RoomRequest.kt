/*
 * Holds the filters, paging and sort settings of a room query under Gson keys. Every field is a
 * mutable var, so callers can set values before the object is serialized.
 */
package com.torritra.models.roomresponse

import com.torritra.models.userinteraction.OrganisationListItem

import com.google.gson.annotations.SerializedName

/**
 * showLive defaults to the string "NO", so it is sent unless cleared. Gson leaves out null fields
 * by default, so unset fields are omitted. The organisationName key holds a list of
 * OrganisationListItem, not a single name.
 */
data class RoomRequest(@field:SerializedName("input") var input: String? = null,
                       @field:SerializedName("featured") var featured: Boolean? = null,
                       @field:SerializedName("showLive") var showLive: String? = "NO",
                       @field:SerializedName("roomStartMilli") var roomStartMilli: Long? = null,
                       @field:SerializedName("limit") var limit: Int? = null,
                       @field:SerializedName("page") var page: Int? = null,
                       @field:SerializedName("sort") var sort: Int? = null,
                       @field:SerializedName("roomId") var roomId: String? = null,
                       @field:SerializedName("roomEndMilli") var roomEndMilli: Long? = null,
                       @field:SerializedName("organisationName") var organisationName: MutableList<OrganisationListItem>? = null)
