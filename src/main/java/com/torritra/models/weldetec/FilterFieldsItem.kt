package com.torritra.models.weldetec

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null; this key is spelled "Id", not "_id".
 */
data class FilterFieldsItem(
	@b_2("fieldName")
	val fieldName: String? = null,
	@b_2("Id")
	val id: String? = null,
	@b_2("defaultFieldName")
	val defaultFieldName: String? = null
)
