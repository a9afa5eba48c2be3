package com.torritra.models.session

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A session's details: its times, how it is streamed, registration rules and files; the AgendaInfo
 * table caches them.
 */
data class AgendaInfo(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("playerTypeId") val playerTypeId: String? = null,
    @field:SerializedName("isSelfHosted") val isSelfHosted: String? = null,
    @field:SerializedName("isInMySchedule") var isInMySchedule: String? = null,
    @field:SerializedName("streamTypeId") val streamTypeId: Int? = null,
    @field:SerializedName("meetingId") val meetingId: String? = null,
    @field:SerializedName("isLetUnregister") val isLetUnregister: String? = null,
    @field:SerializedName("playerMetaTypeId") val playerMetaTypeId: String? = null,
    @field:SerializedName("isStream") val isStream: String? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("isRegistrationStatusOpen") val isRegistrationStatusOpen: Int? = null,
    @field:SerializedName("agendaTrackId") val agendaTrackId: String? = null,
    @field:SerializedName("isAttendeeRegistration") val isAttendeeRegistration: String? = null,
    @field:SerializedName("preRecordedIsReplayVideo") val preRecordedIsReplayVideo: String? = null,
    @field:SerializedName("atPosition") val atPosition: String? = null,
    @field:SerializedName("endTimeMilli") val endTimeMilli: String? = null,
    @field:SerializedName("registrationStartTimeMilli") val registrationStartTimeMilli: String? = null,
    @field:SerializedName("startTimeMilli") val startTimeMilli: String? = null,
    @field:SerializedName("hostingProperties") val hostingProperties: String? = null,
    @field:SerializedName("webinarHostId") val webinarHostId: Int? = null,
    @field:SerializedName("trackName") val trackName: String? = null,
    @field:SerializedName("registrationLimit") val registrationLimit: String? = null,
    @field:SerializedName("streamLink") val streamLink: String? = null,
    @field:SerializedName("isWaitlistAfterLimit") val isWaitlistAfterLimit: String? = null,
    @field:SerializedName("userRating") val userRating: String? = null,
    @field:SerializedName("tags") val tags: String? = null,
    @field:SerializedName("registrationEndTimeMilli") val registrationEndTimeMilli: String? = null,
    @field:SerializedName("isWaitlistRegistration") val isWaitlistRegistration: String? = null,
    @field:SerializedName("isFeatured") val isFeatured: String? = null,
    @field:SerializedName("streamRecordingLink") val streamRecordingLink: String? = null,
    @field:SerializedName("agendaImage") val agendaImage: String? = null,
    @field:SerializedName("fileName") val fileName: String? = null,
    @field:SerializedName("isRestricted") val isRestricted: Int? = null,
    @field:SerializedName("isModerateQna") val isModerateQna: Int? = null,
    @field:SerializedName("customIframeBtnLabel") val customIframeBtnLabel: String? = null,
    @field:SerializedName("multipleFile") val multipleFile: List<MultipleFileItemDetail>? = null,
    @field:SerializedName("preRecordedMuxUploadStatus") val preRecordedMuxUploadStatus: Int? = null,
    @field:SerializedName("isRating") val isRating: Int? = null,
    @field:SerializedName("isLanguageInterpretation") val isLanguageInterpretation: Int? = null,
    @field:SerializedName("interpretationServiceTokenLink") val interpretationServiceTokenLink: String? = null,
    @field:SerializedName("isCustomIframe") val isCustomIframe: Int? = null,
    @field:SerializedName("videoEmbedIFrame") val videoEmbedIFrame: String? = null,
    @field:SerializedName("customIframeCode") val customIframeCode: String? = null,
    @field:SerializedName("appVimeoId") val appVimeoId: String? = null,
    @field:SerializedName("realFileName") val realFileName: String? = null,
    @field:SerializedName("preRecordedLiveM3u8Link") var preRecordedLiveM3u8Link: String? = null,
    @field:SerializedName("webinarId") val webinarId: String? = null
) : Serializable
