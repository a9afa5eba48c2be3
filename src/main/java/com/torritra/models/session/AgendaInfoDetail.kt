package com.torritra.models.session

import com.google.gson.annotations.SerializedName as b_2

/**
 * A session's details as the session detail screen reads them: times, stream links, tags, rating
 * and files.
 */
data class AgendaInfoDetail(
    @field:b_2("description") val description: String? = null,
    @field:b_2("agendaImage") val agendaImage: String? = null,
    @field:b_2("startTimeMilli") val startTimeMilli: String? = null,
    @field:b_2("endTimeMilli") val endTimeMilli: String? = null,
    @field:b_2("hostingProperties") val hostingProperties: String? = null,
    @field:b_2("streamTypeId") val streamTypeId: Int? = null,
    @field:b_2("streamLink") val streamLink: String? = null,
    @field:b_2("streamRecordingLink") val streamRecordingLink: String? = null,
    @field:b_2("preRecordedLiveM3u8Link") val preRecordedLiveM3u8Link: String? = null,
    @field:b_2("webinarId") val webinarId: String? = null,
    @field:b_2("tags") val tags: String? = null,
    @field:b_2("isRating") val isRating: Int? = null,
    @field:b_2("userRating") val userRating: Float? = null,
    @field:b_2("multipleFile") val multipleFile: List<MultipleFileItemDetail>? = null
)
