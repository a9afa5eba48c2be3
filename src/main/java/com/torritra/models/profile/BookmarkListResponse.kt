package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * A page of the user's bookmarked attendees, speakers or booths.
 */
data class BookmarkListResponse(
    @field:SerializedName("totalPages") val totalPages: Int? = null,
    @field:SerializedName("attendee") val attendee: List<AttendeeItem>? = null,
    @field:SerializedName("speaker") val speaker: List<SpeakerItem>? = null,
    @field:SerializedName("exhibitor") val exhibitor: List<ExhibitorItem>? = null
)
