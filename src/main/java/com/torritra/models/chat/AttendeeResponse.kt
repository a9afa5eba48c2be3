/*
 * Describes one page of an attendee listing as Gson reads it from JSON, with paging counts, group
 * names and filter fields.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * showGreenDot is kept as a string, not a boolean, and no property has a default.
 */
data class AttendeeResponse(
    @JsonKey("currentPage")
    var currentPage: Int,
    @JsonKey("groups")
    var groups: List<String>,
    @JsonKey("attendees")
    var attendees: List<Attendees>,
    @JsonKey("count")
    var count: Int,
    @JsonKey("totalPages")
    var totalPages: Int,
    @JsonKey("filterFields")
    var filterFields: List<FilterFields>,
    @JsonKey("showGreenDot")
    var showGreenDot: String
)
