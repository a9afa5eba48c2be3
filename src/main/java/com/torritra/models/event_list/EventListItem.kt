package com.torritra.models.event_list

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * One event of the event list; the multi_event_list table caches them.
 */
data class EventListItem(
    @field:b_2("bannerImage") val bannerImage: String? = null,
    @field:b_2("startTimeMilli") val startTimeMilli: Long? = null,
    @field:b_2("address") val address: String? = null,
    @field:b_2("organiserId") val organiserId: Int? = null,
    @field:b_2("name") val name: String? = null,
    @field:b_2("communityVersion") val communityVersion: Int? = null,
    @field:b_2("id") val id: Int? = null,
    @field:b_2("type") val type: String? = null,
    @field:b_2("endTimeMilli") val endTimeMilli: Long? = null,
    @field:b_2("logoImage") val logoImage: String? = null
) : Serializable
