/*
 * Maps one poll option from JSON through Gson, with its title, vote count, activity flag, poll
 * reference and timestamps.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * Every field is read-only and defaults to null. createdAt and updatedAt stay raw strings, while
 * localCreatdAt is a Long and isActive is a String.
 */
data class OptionItem(

	@SerializedName("createdAt")
	val createdAt: String? = null,

	@SerializedName("commonPollId")
	val commonPollId: String? = null,

	@SerializedName("localCreatdAt")
	val localCreatdAt: Long? = null,

	@SerializedName("__v")
	val V: Int? = null,

	@SerializedName("count")
	val count: Int? = null,

	@SerializedName("_id")
	val id: String? = null,

	@SerializedName("isActive")
	val isActive: String? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("updatedAt")
	val updatedAt: String? = null
)
