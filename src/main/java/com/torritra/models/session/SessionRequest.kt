package com.torritra.models.session

import com.google.gson.annotations.SerializedName

/**
 * A page of sessions: by date, tracks, speakers and tags, in the user's time zone.
 */
data class SessionRequest(
    @field:SerializedName("search") var search: String? = null,
    @field:SerializedName("sendLiveAgenda") var sendLiveAgenda: String? = null,
    @field:SerializedName("time_zone") var time_zone: String? = null,
    @field:SerializedName("timezoneUpcoming") var timezoneUpcoming: String? = null,
    @field:SerializedName("trackDate") var trackDate: String? = null,
    @field:SerializedName("trackIds") var trackIds: ArrayList<String>? = null,
    @field:SerializedName("speakerIds") var speakerIds: ArrayList<String>? = null,
    @field:SerializedName("customTag") var customTag: ArrayList<String>? = null,
    @field:SerializedName("featured") var featured: Boolean? = null,
    @field:SerializedName("newDashboard") var newDashboard: Int? = null
)
