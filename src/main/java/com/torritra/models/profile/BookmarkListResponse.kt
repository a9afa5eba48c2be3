package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of the user's bookmarked attendees, speakers or booths.
 */
data class BookmarkListResponse(
    @field:b_2("totalPages") val totalPages: Int? = null,
    @field:b_2("attendee") val attendee: List<AttendeeItem>? = null,
    @field:b_2("speaker") val speaker: List<SpeakerItem>? = null,
    @field:b_2("exhibitor") val exhibitor: List<ExhibitorItem>? = null
)
