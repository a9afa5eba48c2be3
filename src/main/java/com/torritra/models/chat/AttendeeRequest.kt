package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

/**
 * A page of attendees: of one member group or session, matching search or input, narrowed by the
 * people filters.
 */
data class AttendeeRequest(
    @field:SerializedName("language") var language: Int? = null,
    @field:SerializedName("page") var page: Int? = null,
    @field:SerializedName("limit") var limit: Int? = null,
    @field:SerializedName("sidebarId") var sidebarId: String? = null,
    @field:SerializedName("agendaId") var agendaId: Int? = null,
    @field:SerializedName("currentPage") var currentPage: Int? = null,
    @field:SerializedName("search") var search: String? = null,
    @field:SerializedName("input") var input: String? = null,
    @field:SerializedName("sort") var sort: Int? = null,
    @field:SerializedName("filter") var filter: String? = null,
    @field:SerializedName("wantOnlineAttendee") var wantOnlineAttendee: String? = null,
    @field:SerializedName("country") var country: String? = null,
    @field:SerializedName("city") var city: String? = null,
    @field:SerializedName("designation") var designation: String? = null,
    @field:SerializedName("organisationName") var organisationName: String? = null,
    @field:SerializedName("intrestIds") var intrestIds: String? = null,
    @field:SerializedName("industryIds") var industryIds: String? = null,
    @field:SerializedName("userProfileFields") var userProfileFields: HashMap<String, MutableList<String?>>? = null
)
