/*
 * Gson maps a JSON response onto this model, which carries an interaction's status and notes,
 * paging counters, a list of organisations and three meeting URLs. Every field defaults to null,
 * so a key that is missing from the JSON leaves its property null rather than failing the parse.
 */
package com.torritra.models.userinteraction

import com.google.gson.annotations.SerializedName

/**
 * Every property except organisationList is a nullable String, so paging values such as totalPages
 * or limit arrive as text and must be parsed before use in arithmetic.
 */
data class UserInteractionResponse(

    @field:SerializedName("isOpenUserProfile")
	val isOpenUserProfile: String? = null,

    @field:SerializedName("status")
	val status: String? = null,

    @field:SerializedName("notes")
	val notes: String? = null,

    @field:SerializedName("event_id")
	val event_id: String? = null,

    @field:SerializedName("localCreatedAt")
	val localCreatedAt: String? = null,

    @field:SerializedName("previousPage")
	val previousPage: String? = null,

    @field:SerializedName("currentPage")
	val currentPage: String? = null,

    @field:SerializedName("nextPage")
	val nextPage: String? = null,

    @field:SerializedName("totalPages")
	val totalPages: String? = null,

    @field:SerializedName("totalCount")
	val totalCount: String? = null,

    @field:SerializedName("limit")
	val limit: String? = null,

    @field:SerializedName("organisationList")
	val organisationList: List<OrganisationListItem>? = null,

    @field:SerializedName("join_url")
	val join_url: String? = null,

    @field:SerializedName("browser_url")
	val browser_url: String? = null,

    @field:SerializedName("app_url")
	val app_url: String? = null

)
