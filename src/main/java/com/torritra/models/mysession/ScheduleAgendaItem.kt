package com.torritra.models.mysession

import com.google.gson.annotations.SerializedName as b_2

/**
 * One session of the user's schedule, with the session details a tap on it hands to the session sheet.
 */
data class ScheduleAgendaItem(
    @field:b_2("id") val id: Int? = null,
    @field:b_2("name") val name: String? = null,
    @field:b_2("startTimeMilli") val startTimeMilli: String? = null,
    @field:b_2("endTimeMilli") val endTimeMilli: String? = null,
    @field:b_2("agendaImage") val agendaImage: String? = null,
    @field:b_2("speakers") val speakers: List<com.torritra.models.session.SpeakersItem>? = null,
    @field:b_2("playerTypeId") val playerTypeId: String? = null,
    @field:b_2("isSelfHosted") val isSelfHosted: String? = null,
    @field:b_2("isInMySchedule") val isInMySchedule: String? = null,
    @field:b_2("streamTypeId") val streamTypeId: Int? = null,
    @field:b_2("meetingId") val meetingId: String? = null,
    @field:b_2("isLetUnregister") val isLetUnregister: String? = null,
    @field:b_2("playerMetaTypeId") val playerMetaTypeId: String? = null,
    @field:b_2("isStream") val isStream: String? = null,
    @field:b_2("description") val description: String? = null,
    @field:b_2("isRegistrationStatusOpen") val isRegistrationStatusOpen: Int? = null,
    @field:b_2("isAttendeeRegistration") val isAttendeeRegistration: String? = null,
    @field:b_2("preRecordedIsReplayVideo") val preRecordedIsReplayVideo: String? = null,
    @field:b_2("registrationStartTimeMilli") val registrationStartTimeMilli: String? = null,
    @field:b_2("registrationEndTimeMilli") val registrationEndTimeMilli: String? = null,
    @field:b_2("hostingProperties") val hostingProperties: String? = null,
    @field:b_2("trackName") val trackName: String? = null,
    @field:b_2("registrationLimit") val registrationLimit: String? = null,
    @field:b_2("isRegistrationUnlimited") val isRegistrationUnlimited: String? = null,
    @field:b_2("isRegistred") val isRegistred: String? = null,
    @field:b_2("registrationStatus") val registrationStatus: String? = null,
    @field:b_2("streamLink") val streamLink: String? = null,
    @field:b_2("streamRecordingLink") val streamRecordingLink: String? = null,
    @field:b_2("isWaitlistAfterLimit") val isWaitlistAfterLimit: String? = null,
    @field:b_2("isWaitlistRegistration") val isWaitlistRegistration: String? = null,
    @field:b_2("rating") val rating: String? = null,
    @field:b_2("isRating") val isRating: Int? = null,
    @field:b_2("tags") val tags: String? = null,
    @field:b_2("fileName") val fileName: String? = null,
    @field:b_2("realFileName") val realFileName: String? = null
)
