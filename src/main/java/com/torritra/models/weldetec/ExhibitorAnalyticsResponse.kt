/*
 * Holds an exhibitor analytics payload read by Gson: engagement counters such as views, downloads,
 * chats, meetings and scanned leads, a list of analytics rows with currentPage, totalPages and
 * limit for paging, plus filter fields.
 */
package com.torritra.models.weldetec

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every property is nullable and defaults to null, so keys missing from the JSON stay null instead
 * of zero; id has no JsonKey, so Gson matches it by its field name, and list elements may also be
 * null.
 */
data class ExhibitorAnalyticsResponse(

	var id: Int? = null,

	@JsonKey("isShowAnalytics") val isShowAnalytics: Int? = null,
	@JsonKey("profileDownloadCount") val profileDownloadCount: Int? = null,
	@JsonKey("loungeMeetingCount") val loungeMeetingCount: Int? = null,
	@JsonKey("filterFields") val filterFields: List<FilterFieldsItem?>? = null,
	@JsonKey("ctaCount") val ctaCount: Int? = null,
	@JsonKey("businessCount") val businessCount: Int? = null,
	@JsonKey("analytics") val analytics: ArrayList<AnalyticsItem?>? = null,
	@JsonKey("chatCount") val chatCount: Int? = null,
	@JsonKey("limit") val limit: Int? = null,
	@JsonKey("totalPages") val totalPages: Int? = null,
	@JsonKey("profileViewCount") val profileViewCount: Int? = null,
	@JsonKey("currentPage") val currentPage: Int? = null,
	@JsonKey("videoViewCount") val videoViewCount: Int? = null,
	@JsonKey("meetingCount") val meetingCount: Int? = null,
	@JsonKey("imageViewCount") val imageViewCount: Int? = null,
	@JsonKey("leadsScanned") val leadsScanned: Int? = null
)
