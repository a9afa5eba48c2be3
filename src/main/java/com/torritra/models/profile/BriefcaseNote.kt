/*
 * Gson fills BriefcaseNote from the server's JSON, with nested Speaker, Target and Agenda classes
 * for the parts a note can carry; every field is nullable and defaults to null, so missing keys
 * stay null.
 */
package com.torritra.models.profile

import com.torritra.models.people.ProfilePictures
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * One note of the briefcase, with the speaker, attendee (target) or session it is about.
 */
data class BriefcaseNote(
    @field:SerializedName("noteType") val noteType: String? = null,
    @field:SerializedName("notedId") val notedId: String? = null,
    @field:SerializedName("notes") val notes: String? = null,
    @field:SerializedName("speaker") val speaker: Speaker? = null,
    @field:SerializedName("target") val target: Target? = null,
    @field:SerializedName("agenda") val agenda: Agenda? = null
) {
    /**
     * short_description keeps the server's snake_case key as its Kotlin name, so callers read it
     * under that name.
     */
    data class Speaker(
        @field:SerializedName("name") val name: String? = null,
        @field:SerializedName("profileImg") val profileImg: String? = null,
        @field:SerializedName("short_description") val short_description: String? = null
    )

    /**
     * Target has the fields of AttendeeItem without id and isBookmark, and uses the same
     * people.ProfilePictures type.
     */
    data class Target(
        @field:SerializedName("firstName") val firstName: String? = null,
        @field:SerializedName("lastName") val lastName: String? = null,
        @field:SerializedName("designation") val designation: String? = null,
        @field:SerializedName("organisationName") val organisationName: String? = null,
        @field:SerializedName("profilePictures") val profilePictures: ProfilePictures? = null
    )

    /**
     * agenda_date is a java.util.Date, so the date adapter of the Gson instance turns the JSON
     * value into it; it is not copied as a plain string.
     */
    data class Agenda(
        @field:SerializedName("name") val name: String? = null,
        @field:SerializedName("agenda_date") val agenda_date: Date? = null
    )
}
