package com.torritra.models.mysession

import com.google.gson.annotations.SerializedName

/**
 * One session of the user's schedule, with the session details a tap on it hands to the session sheet.
 */
data class ScheduleAgendaItem(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("startTimeMilli") val startTimeMilli: String? = null,
    @field:SerializedName("endTimeMilli") val endTimeMilli: String? = null,
    @field:SerializedName("agendaImage") val agendaImage: String? = null,
    @field:SerializedName("speakers") val speakers: List<com.torritra.models.session.SpeakersItem>? = null,
    @field:SerializedName("playerTypeId") val playerTypeId: String? = null,
    @field:SerializedName("isSelfHosted") val isSelfHosted: String? = null,
    @field:SerializedName("isInMySchedule") val isInMySchedule: String? = null,
    @field:SerializedName("streamTypeId") val streamTypeId: Int? = null,
    @field:SerializedName("meetingId") val meetingId: String? = null,
    @field:SerializedName("isLetUnregister") val isLetUnregister: String? = null,
    @field:SerializedName("playerMetaTypeId") val playerMetaTypeId: String? = null,
    @field:SerializedName("isStream") val isStream: String? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("isRegistrationStatusOpen") val isRegistrationStatusOpen: Int? = null,
    @field:SerializedName("isAttendeeRegistration") val isAttendeeRegistration: String? = null,
    @field:SerializedName("preRecordedIsReplayVideo") val preRecordedIsReplayVideo: String? = null,
    @field:SerializedName("registrationStartTimeMilli") val registrationStartTimeMilli: String? = null,
    @field:SerializedName("registrationEndTimeMilli") val registrationEndTimeMilli: String? = null,
    @field:SerializedName("hostingProperties") val hostingProperties: String? = null,
    @field:SerializedName("trackName") val trackName: String? = null,
    @field:SerializedName("registrationLimit") val registrationLimit: String? = null,
    @field:SerializedName("isRegistrationUnlimited") val isRegistrationUnlimited: String? = null,
    @field:SerializedName("isRegistred") val isRegistred: String? = null,
    @field:SerializedName("registrationStatus") val registrationStatus: String? = null,
    @field:SerializedName("streamLink") val streamLink: String? = null,
    @field:SerializedName("streamRecordingLink") val streamRecordingLink: String? = null,
    @field:SerializedName("isWaitlistAfterLimit") val isWaitlistAfterLimit: String? = null,
    @field:SerializedName("isWaitlistRegistration") val isWaitlistRegistration: String? = null,
    @field:SerializedName("rating") val rating: String? = null,
    @field:SerializedName("isRating") val isRating: Int? = null,
    @field:SerializedName("tags") val tags: String? = null,
    @field:SerializedName("fileName") val fileName: String? = null,
    @field:SerializedName("realFileName") val realFileName: String? = null
)
