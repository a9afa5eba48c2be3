package com.torritra.models.session

import com.google.gson.annotations.SerializedName

/**
 * The sessions of the selected date and those live now; the Session table keeps the last one.
 */
data class SessionResponse(
    val id: Int? = null,
    @field:SerializedName("selectableDates") val selectableDates: List<String>? = null,
    @field:SerializedName("userHostId") val userHostId: String? = null,
    @field:SerializedName("isSendLiveAgenda") val isSendLiveAgenda: String? = null,
    @field:SerializedName("isStudioHost") val isStudioHost: String? = null,
    @field:SerializedName("liveAgenda") val liveAgenda: List<AgendaItemItem>? = null,
    @field:SerializedName("selectedDate") val selectedDate: String? = null,
    @field:SerializedName("agenda") var agenda: List<AgendaItemItem>? = null,
    @field:SerializedName("userSpeakerId") val userSpeakerId: String? = null,
    @field:SerializedName("isZoomSdk") val isZoomSdk: String? = null,
    @field:SerializedName("results") val results: List<ResultsItem>? = null
)
