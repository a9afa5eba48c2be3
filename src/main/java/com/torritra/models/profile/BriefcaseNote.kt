package com.torritra.models.profile

import com.torritra.models.people.ProfilePictures
import java.util.Date
import com.google.gson.annotations.SerializedName as b_2

/**
 * One note of the briefcase, with the speaker, attendee (target) or session it is about.
 */
data class BriefcaseNote(
    @field:b_2("noteType") val noteType: String? = null,
    @field:b_2("notedId") val notedId: String? = null,
    @field:b_2("notes") val notes: String? = null,
    @field:b_2("speaker") val speaker: Speaker? = null,
    @field:b_2("target") val target: Target? = null,
    @field:b_2("agenda") val agenda: Agenda? = null
) {
    data class Speaker(
        @field:b_2("name") val name: String? = null,
        @field:b_2("profileImg") val profileImg: String? = null,
        @field:b_2("short_description") val short_description: String? = null
    )

    data class Target(
        @field:b_2("firstName") val firstName: String? = null,
        @field:b_2("lastName") val lastName: String? = null,
        @field:b_2("designation") val designation: String? = null,
        @field:b_2("organisationName") val organisationName: String? = null,
        @field:b_2("profilePictures") val profilePictures: ProfilePictures? = null
    )

    data class Agenda(
        @field:b_2("name") val name: String? = null,
        @field:b_2("agenda_date") val agenda_date: Date? = null
    )
}
