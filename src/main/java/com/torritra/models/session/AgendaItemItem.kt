package com.torritra.models.session

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * One session of the agenda with its registration state; the AgendaItemItem table caches them.
 */
data class AgendaItemItem(
    @field:SerializedName("registrationLimit") val registrationLimit: String? = null,
    @field:SerializedName("isRegistred") var isRegistred: String? = null,
    @field:SerializedName("agendaInfo") val agendaInfo: AgendaInfo? = null,
    @field:SerializedName("registrationStatus") var registrationStatus: String? = null,
    @field:SerializedName("speakers") val speakers: List<SpeakersItem>? = null,
    @field:SerializedName("isRegistrationUnlimited") val isRegistrationUnlimited: String? = null,
    @field:SerializedName("exhibitors") val exhibitors: List<ExhibitorsItem>? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("agendaId") val agendaId: Int? = null
) : Serializable
