package com.torritra.models.session

import com.google.gson.annotations.SerializedName

/**
 * One session as its detail screen shows it: details, speakers, booths, engagement tabs, the
 * feed of its chat and its survey.
 */
data class SessionDetailResponse(
    @field:SerializedName("agendaId") val agendaId: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("agendaInfo") val agendaInfo: AgendaInfoDetail? = null,
    @field:SerializedName("speakers") val speakers: List<SpeakersItemDetail>? = null,
    @field:SerializedName("exhibitors") val exhibitors: List<ExhibitorsItemDetail>? = null,
    @field:SerializedName("engagements") val engagements: List<Engagement>? = null,
    @field:SerializedName("feedId") val feedId: String? = null,
    @field:SerializedName("survey") val survey: SessionSurvey? = null,
    @field:SerializedName("isModerateQna") val isModerateQna: Int? = null
)
