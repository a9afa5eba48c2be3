package com.torritra.models.session

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of sessions: by date, tracks, speakers and tags, in the user's time zone.
 */
data class SessionRequest(
    @field:b_2("search") var search: String? = null,
    @field:b_2("sendLiveAgenda") var sendLiveAgenda: String? = null,
    @field:b_2("time_zone") var time_zone: String? = null,
    @field:b_2("timezoneUpcoming") var timezoneUpcoming: String? = null,
    @field:b_2("trackDate") var trackDate: String? = null,
    @field:b_2("trackIds") var trackIds: ArrayList<String>? = null,
    @field:b_2("speakerIds") var speakerIds: ArrayList<String>? = null,
    @field:b_2("customTag") var customTag: ArrayList<String>? = null,
    @field:b_2("featured") var featured: Boolean? = null,
    @field:b_2("newDashboard") var newDashboard: Int? = null
)
