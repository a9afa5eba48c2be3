package com.torritra.models.session

import com.google.gson.annotations.SerializedName

/**
 * A session's details as the session detail screen reads them: times, stream links, tags, rating
 * and files.
 */
data class AgendaInfoDetail(
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("agendaImage") val agendaImage: String? = null,
    @field:SerializedName("startTimeMilli") val startTimeMilli: String? = null,
    @field:SerializedName("endTimeMilli") val endTimeMilli: String? = null,
    @field:SerializedName("hostingProperties") val hostingProperties: String? = null,
    @field:SerializedName("streamTypeId") val streamTypeId: Int? = null,
    @field:SerializedName("streamLink") val streamLink: String? = null,
    @field:SerializedName("streamRecordingLink") val streamRecordingLink: String? = null,
    @field:SerializedName("preRecordedLiveM3u8Link") val preRecordedLiveM3u8Link: String? = null,
    @field:SerializedName("webinarId") val webinarId: String? = null,
    @field:SerializedName("tags") val tags: String? = null,
    @field:SerializedName("isRating") val isRating: Int? = null,
    @field:SerializedName("userRating") val userRating: Float? = null,
    @field:SerializedName("multipleFile") val multipleFile: List<MultipleFileItemDetail>? = null
)
