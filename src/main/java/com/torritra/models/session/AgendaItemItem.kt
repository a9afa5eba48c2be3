package com.torritra.models.session

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * One session of the agenda with its registration state; the AgendaItemItem table caches them.
 */
data class AgendaItemItem(
    @field:b_2("registrationLimit") val registrationLimit: String? = null,
    @field:b_2("isRegistred") var isRegistred: String? = null,
    @field:b_2("agendaInfo") val agendaInfo: AgendaInfo? = null,
    @field:b_2("registrationStatus") var registrationStatus: String? = null,
    @field:b_2("speakers") val speakers: List<SpeakersItem>? = null,
    @field:b_2("isRegistrationUnlimited") val isRegistrationUnlimited: String? = null,
    @field:b_2("exhibitors") val exhibitors: List<ExhibitorsItem>? = null,
    @field:b_2("title") val title: String? = null,
    @field:b_2("agendaId") val agendaId: Int? = null
) : Serializable
