package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of attendees: of one member group or session, matching search or input, narrowed by the
 * people filters.
 */
data class AttendeeRequest(
    @field:b_2("language") var language: Int? = null,
    @field:b_2("page") var page: Int? = null,
    @field:b_2("limit") var limit: Int? = null,
    @field:b_2("sidebarId") var sidebarId: String? = null,
    @field:b_2("agendaId") var agendaId: Int? = null,
    @field:b_2("currentPage") var currentPage: Int? = null,
    @field:b_2("search") var search: String? = null,
    @field:b_2("input") var input: String? = null,
    @field:b_2("sort") var sort: Int? = null,
    @field:b_2("filter") var filter: String? = null,
    @field:b_2("wantOnlineAttendee") var wantOnlineAttendee: String? = null,
    @field:b_2("country") var country: String? = null,
    @field:b_2("city") var city: String? = null,
    @field:b_2("designation") var designation: String? = null,
    @field:b_2("organisationName") var organisationName: String? = null,
    @field:b_2("intrestIds") var intrestIds: String? = null,
    @field:b_2("industryIds") var industryIds: String? = null,
    @field:b_2("userProfileFields") var userProfileFields: HashMap<String, MutableList<String?>>? = null
)
