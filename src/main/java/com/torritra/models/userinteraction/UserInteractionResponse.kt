package com.torritra.models.userinteraction

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so any of them may be missing. Paging values such as totalPages,
 * currentPage and limit are held as strings, so callers must parse them before comparing or
 * counting.
 */
data class UserInteractionResponse(

    @field:b_2("isOpenUserProfile")
	val isOpenUserProfile: String? = null,

    @field:b_2("status")
	val status: String? = null,

    @field:b_2("notes")
	val notes: String? = null,

    @field:b_2("event_id")
	val event_id: String? = null,

    @field:b_2("localCreatedAt")
	val localCreatedAt: String? = null,

    @field:b_2("previousPage")
	val previousPage: String? = null,

    @field:b_2("currentPage")
	val currentPage: String? = null,

    @field:b_2("nextPage")
	val nextPage: String? = null,

    @field:b_2("totalPages")
	val totalPages: String? = null,

    @field:b_2("totalCount")
	val totalCount: String? = null,

    @field:b_2("limit")
	val limit: String? = null,

    @field:b_2("organisationList")
	val organisationList: List<OrganisationListItem>? = null,

    @field:b_2("join_url")
	val join_url: String? = null,

    @field:b_2("browser_url")
	val browser_url: String? = null,

    @field:b_2("app_url")
	val app_url: String? = null

)
