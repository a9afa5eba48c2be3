package com.torritra.models.people

import com.google.gson.annotations.SerializedName
import com.torritra.models.session.ExhibitorsItem
import com.torritra.models.session.MultipleFileItemDetail
import com.torritra.models.session.SpeakersItem

/**
 * A session a person speaks at, with the session fields its card opens the session sheet with.
 */
data class AgendasItem(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("playerTypeId") val playerTypeId: String? = null,
    @field:SerializedName("isSelfHosted") val isSelfHosted: String? = null,
    @field:SerializedName("isInMySchedule") val isInMySchedule: String? = null,
    @field:SerializedName("streamTypeId") val streamTypeId: String? = null,
    @field:SerializedName("meetingId") val meetingId: String? = null,
    @field:SerializedName("isLetUnregister") val isLetUnregister: String? = null,
    @field:SerializedName("playerMetaTypeId") val playerMetaTypeId: String? = null,
    @field:SerializedName("isStream") val isStream: String? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("isRegistrationStatusOpen") val isRegistrationStatusOpen: String? = null,
    @field:SerializedName("agendaTrackId") val agendaTrackId: String? = null,
    @field:SerializedName("isAttendeeRegistration") val isAttendeeRegistration: String? = null,
    @field:SerializedName("preRecordedIsReplayVideo") val preRecordedIsReplayVideo: String? = null,
    @field:SerializedName("endTimeMilli") val endTimeMilli: String? = null,
    @field:SerializedName("registrationStartTimeMilli") val registrationStartTimeMilli: String? = null,
    @field:SerializedName("startTimeMilli") val startTimeMilli: String? = null,
    @field:SerializedName("hostingProperties") val hostingProperties: String? = null,
    @field:SerializedName("trackName") val trackName: String? = null,
    @field:SerializedName("registrationLimit") val registrationLimit: String? = null,
    @field:SerializedName("streamLink") val streamLink: String? = null,
    @field:SerializedName("isWaitListAfterLimit") val isWaitListAfterLimit: String? = null,
    @field:SerializedName("tags") val tags: String? = null,
    @field:SerializedName("registrationEndTimeMilli") val registrationEndTimeMilli: String? = null,
    @field:SerializedName("isWaitListRegistration") val isWaitListRegistration: String? = null,
    @field:SerializedName("streamRecordingLink") val streamRecordingLink: String? = null,
    @field:SerializedName("agendaImage") val agendaImage: String? = null,
    @field:SerializedName("fileName") val fileName: String? = null,
    @field:SerializedName("isModerateQna") val isModerateQna: Int? = null,
    @field:SerializedName("customIframeBtnLabel") val customIframeBtnLabel: String? = null,
    @field:SerializedName("multipleFile") val multipleFile: List<MultipleFileItemDetail>? = null,
    @field:SerializedName("preRecordedMuxUploadStatus") val preRecordedMuxUploadStatus: Int? = null,
    @field:SerializedName("isRating") val isRating: Int? = null,
    @field:SerializedName("speakers") val speakers: List<SpeakersItem>? = null,
    @field:SerializedName("registrationStatus") val registrationStatus: String? = null,
    @field:SerializedName("isRegistered") val isRegistered: String? = null,
    @field:SerializedName("isRegistrationUnlimited") val isRegistrationUnlimited: String? = null,
    @field:SerializedName("exhibitors") val exhibitors: List<ExhibitorsItem>? = null
)
