package com.torritra.models.session

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * A session's details: its times, how it is streamed, registration rules and files; the AgendaInfo
 * table caches them.
 */
data class AgendaInfo(
    @field:b_2("id") val id: Int? = null,
    @field:b_2("playerTypeId") val playerTypeId: String? = null,
    @field:b_2("isSelfHosted") val isSelfHosted: String? = null,
    @field:b_2("isInMySchedule") var isInMySchedule: String? = null,
    @field:b_2("streamTypeId") val streamTypeId: Int? = null,
    @field:b_2("meetingId") val meetingId: String? = null,
    @field:b_2("isLetUnregister") val isLetUnregister: String? = null,
    @field:b_2("playerMetaTypeId") val playerMetaTypeId: String? = null,
    @field:b_2("isStream") val isStream: String? = null,
    @field:b_2("description") val description: String? = null,
    @field:b_2("isRegistrationStatusOpen") val isRegistrationStatusOpen: Int? = null,
    @field:b_2("agendaTrackId") val agendaTrackId: String? = null,
    @field:b_2("isAttendeeRegistration") val isAttendeeRegistration: String? = null,
    @field:b_2("preRecordedIsReplayVideo") val preRecordedIsReplayVideo: String? = null,
    @field:b_2("atPosition") val atPosition: String? = null,
    @field:b_2("endTimeMilli") val endTimeMilli: String? = null,
    @field:b_2("registrationStartTimeMilli") val registrationStartTimeMilli: String? = null,
    @field:b_2("startTimeMilli") val startTimeMilli: String? = null,
    @field:b_2("hostingProperties") val hostingProperties: String? = null,
    @field:b_2("webinarHostId") val webinarHostId: Int? = null,
    @field:b_2("trackName") val trackName: String? = null,
    @field:b_2("registrationLimit") val registrationLimit: String? = null,
    @field:b_2("streamLink") val streamLink: String? = null,
    @field:b_2("isWaitlistAfterLimit") val isWaitlistAfterLimit: String? = null,
    @field:b_2("userRating") val userRating: String? = null,
    @field:b_2("tags") val tags: String? = null,
    @field:b_2("registrationEndTimeMilli") val registrationEndTimeMilli: String? = null,
    @field:b_2("isWaitlistRegistration") val isWaitlistRegistration: String? = null,
    @field:b_2("isFeatured") val isFeatured: String? = null,
    @field:b_2("streamRecordingLink") val streamRecordingLink: String? = null,
    @field:b_2("agendaImage") val agendaImage: String? = null,
    @field:b_2("fileName") val fileName: String? = null,
    @field:b_2("isRestricted") val isRestricted: Int? = null,
    @field:b_2("isModerateQna") val isModerateQna: Int? = null,
    @field:b_2("customIframeBtnLabel") val customIframeBtnLabel: String? = null,
    @field:b_2("multipleFile") val multipleFile: List<MultipleFileItemDetail>? = null,
    @field:b_2("preRecordedMuxUploadStatus") val preRecordedMuxUploadStatus: Int? = null,
    @field:b_2("isRating") val isRating: Int? = null,
    @field:b_2("isLanguageInterpretation") val isLanguageInterpretation: Int? = null,
    @field:b_2("interpretationServiceTokenLink") val interpretationServiceTokenLink: String? = null,
    @field:b_2("isCustomIframe") val isCustomIframe: Int? = null,
    @field:b_2("videoEmbedIFrame") val videoEmbedIFrame: String? = null,
    @field:b_2("customIframeCode") val customIframeCode: String? = null,
    @field:b_2("appVimeoId") val appVimeoId: String? = null,
    @field:b_2("realFileName") val realFileName: String? = null,
    @field:b_2("preRecordedLiveM3u8Link") var preRecordedLiveM3u8Link: String? = null,
    @field:b_2("webinarId") val webinarId: String? = null
) : Serializable
