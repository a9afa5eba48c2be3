package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * createdAt and updatedAt are Strings, but localCreatdAt is a Long; isActive is also a String, not
 * a Boolean.
 */
data class OptionItem(

	@b_2("createdAt")
	val createdAt: String? = null,

	@b_2("commonPollId")
	val commonPollId: String? = null,

	@b_2("localCreatdAt")
	val localCreatdAt: Long? = null,

	@b_2("__v")
	val V: Int? = null,

	@b_2("count")
	val count: Int? = null,

	@b_2("_id")
	val id: String? = null,

	@b_2("isActive")
	val isActive: String? = null,

	@b_2("title")
	val title: String? = null,

	@b_2("updatedAt")
	val updatedAt: String? = null
)
