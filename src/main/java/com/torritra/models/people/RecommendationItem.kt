package com.torritra.models.people

import com.google.gson.annotations.SerializedName as b_2

/**
 * The id key is the capitalised "Id", unlike the other keys. isBookmark is Boolean, but the
 * opt-out flags are String.
 */
data class RecommendationItem(

        @b_2("accessType")
	val accessType: Int? = null,

        @b_2("matchScore")
	val matchScore: Int? = null,

        @b_2("isOptOutMeeting")
	val isOptOutMeeting: String? = null,

        @b_2("groups")
	val groups: List<String>? = null,

        @b_2("Id")
	val id: String? = null,

        @b_2("userType")
	val userType: String? = null,

        @b_2("isOptOutChat")
	val isOptOutChat: String? = null,

        @b_2("userId")
	val userId: String? = null,

        @b_2("user")
	val user: User? = null,

        @b_2("isBookmark")
	val isBookmark: Boolean? = null
)
