package com.torritra.models.mysession

import com.google.gson.annotations.SerializedName as b_2

/**
 * One session of the user's schedule.
 */
data class ScheduleAgendaItem(
    @field:b_2("id") val id: String? = null,
    @field:b_2("name") val name: String? = null,
    @field:b_2("startTimeMilli") val startTimeMilli: String? = null,
    @field:b_2("endTimeMilli") val endTimeMilli: String? = null,
    @field:b_2("agendaImage") val agendaImage: String? = null,
    @field:b_2("speakers") val speakers: List<com.torritra.models.session.SpeakersItem?>? = null
)
