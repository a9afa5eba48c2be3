/*
 * Gson reads one JSON filter field entry into this immutable record.
 */
package com.torritra.models.weldetec

import com.google.gson.annotations.SerializedName

/**
 * The key "Id" is capitalised and must match exactly in the JSON.
 */
data class FilterFieldsItem(
	@SerializedName("fieldName")
	val fieldName: String? = null,
	@SerializedName("Id")
	val id: String? = null,
	@SerializedName("defaultFieldName")
	val defaultFieldName: String? = null
)
