/*
 * Carries one file entry mapped from JSON through Gson's SerializedName keys.
 */
package com.torritra.models.session

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * isInBriefcase is the only var, so it can change after parsing.
 */
data class MultipleFileItemDetail(

	@JsonKey("id")
	val id: String? = null,

	@JsonKey("filename")
	val filename: String? = null,

	@JsonKey("real_filename")
	val realFilename: String? = null,

	@JsonKey("isInBriefcase")
	var isInBriefcase: String? = null,

	@JsonKey("format")
	val format: String? = null
)
