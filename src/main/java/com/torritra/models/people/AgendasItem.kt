package com.torritra.models.people

import com.google.gson.annotations.SerializedName as b_2
import com.torritra.models.session.ExhibitorsItem
import com.torritra.models.session.MultipleFileItemDetail
import com.torritra.models.session.SpeakersItem

/**
 * A session a person speaks at, with the session fields its card opens the session sheet with.
 */
data class AgendasItem(
    @field:b_2("id") val id: String? = null,
    @field:b_2("name") val name: String? = null,
    @field:b_2("playerTypeId") val playerTypeId: String? = null,
    @field:b_2("isSelfHosted") val isSelfHosted: String? = null,
    @field:b_2("isInMySchedule") val isInMySchedule: String? = null,
    @field:b_2("streamTypeId") val streamTypeId: String? = null,
    @field:b_2("meetingId") val meetingId: String? = null,
    @field:b_2("isLetUnregister") val isLetUnregister: String? = null,
    @field:b_2("playerMetaTypeId") val playerMetaTypeId: String? = null,
    @field:b_2("isStream") val isStream: String? = null,
    @field:b_2("description") val description: String? = null,
    @field:b_2("isRegistrationStatusOpen") val isRegistrationStatusOpen: String? = null,
    @field:b_2("agendaTrackId") val agendaTrackId: String? = null,
    @field:b_2("isAttendeeRegistration") val isAttendeeRegistration: String? = null,
    @field:b_2("preRecordedIsReplayVideo") val preRecordedIsReplayVideo: String? = null,
    @field:b_2("endTimeMilli") val endTimeMilli: String? = null,
    @field:b_2("registrationStartTimeMilli") val registrationStartTimeMilli: String? = null,
    @field:b_2("startTimeMilli") val startTimeMilli: String? = null,
    @field:b_2("hostingProperties") val hostingProperties: String? = null,
    @field:b_2("trackName") val trackName: String? = null,
    @field:b_2("registrationLimit") val registrationLimit: String? = null,
    @field:b_2("streamLink") val streamLink: String? = null,
    @field:b_2("isWaitListAfterLimit") val isWaitListAfterLimit: String? = null,
    @field:b_2("tags") val tags: String? = null,
    @field:b_2("registrationEndTimeMilli") val registrationEndTimeMilli: String? = null,
    @field:b_2("isWaitListRegistration") val isWaitListRegistration: String? = null,
    @field:b_2("streamRecordingLink") val streamRecordingLink: String? = null,
    @field:b_2("agendaImage") val agendaImage: String? = null,
    @field:b_2("fileName") val fileName: String? = null,
    @field:b_2("isModerateQna") val isModerateQna: Int? = null,
    @field:b_2("customIframeBtnLabel") val customIframeBtnLabel: String? = null,
    @field:b_2("multipleFile") val multipleFile: List<MultipleFileItemDetail>? = null,
    @field:b_2("preRecordedMuxUploadStatus") val preRecordedMuxUploadStatus: Int? = null,
    @field:b_2("isRating") val isRating: Int? = null,
    @field:b_2("speakers") val speakers: List<SpeakersItem>? = null,
    @field:b_2("registrationStatus") val registrationStatus: String? = null,
    @field:b_2("isRegistered") val isRegistered: String? = null,
    @field:b_2("isRegistrationUnlimited") val isRegistrationUnlimited: String? = null,
    @field:b_2("exhibitors") val exhibitors: List<ExhibitorsItem>? = null
)
