package com.torritra.models.session

import com.google.gson.annotations.SerializedName as b_2

/**
 * One session as its detail screen shows it: details, speakers, booths, engagement tabs, the
 * feed of its chat and its survey.
 */
data class SessionDetailResponse(
    @field:b_2("agendaId") val agendaId: String? = null,
    @field:b_2("title") val title: String? = null,
    @field:b_2("agendaInfo") val agendaInfo: AgendaInfoDetail? = null,
    @field:b_2("speakers") val speakers: List<SpeakersItemDetail>? = null,
    @field:b_2("exhibitors") val exhibitors: List<ExhibitorsItemDetail>? = null,
    @field:b_2("engagements") val engagements: List<Engagement>? = null,
    @field:b_2("feedId") val feedId: String? = null,
    @field:b_2("survey") val survey: SessionSurvey? = null,
    @field:b_2("isModerateQna") val isModerateQna: Int? = null
)
