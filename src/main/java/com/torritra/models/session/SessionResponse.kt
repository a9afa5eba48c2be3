package com.torritra.models.session

import com.google.gson.annotations.SerializedName as b_2

/**
 * The sessions of the selected date and those live now; the Session table keeps the last one.
 */
data class SessionResponse(
    val id: Int? = null,
    @field:b_2("selectableDates") val selectableDates: List<String>? = null,
    @field:b_2("userHostId") val userHostId: String? = null,
    @field:b_2("isSendLiveAgenda") val isSendLiveAgenda: String? = null,
    @field:b_2("isStudioHost") val isStudioHost: String? = null,
    @field:b_2("liveAgenda") val liveAgenda: List<AgendaItemItem>? = null,
    @field:b_2("selectedDate") val selectedDate: String? = null,
    @field:b_2("agenda") var agenda: List<AgendaItemItem>? = null,
    @field:b_2("userSpeakerId") val userSpeakerId: String? = null,
    @field:b_2("isZoomSdk") val isZoomSdk: String? = null,
    @field:b_2("results") val results: List<ResultsItem>? = null
)
