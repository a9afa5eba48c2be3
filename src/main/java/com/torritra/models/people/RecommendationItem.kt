/*
 * Describes one recommended person as a Gson-mapped record with nested user data and group names.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null; the identifier key is "Id" with a capital I, and the opt-out flags
 * are strings while isBookmark is a Boolean.
 */
data class RecommendationItem(

        @SerializedName("accessType")
	val accessType: Int? = null,

        @SerializedName("matchScore")
	val matchScore: Int? = null,

        @SerializedName("isOptOutMeeting")
	val isOptOutMeeting: String? = null,

        @SerializedName("groups")
	val groups: List<String>? = null,

        @SerializedName("Id")
	val id: String? = null,

        @SerializedName("userType")
	val userType: String? = null,

        @SerializedName("isOptOutChat")
	val isOptOutChat: String? = null,

        @SerializedName("userId")
	val userId: String? = null,

        @SerializedName("user")
	val user: User? = null,

        @SerializedName("isBookmark")
	val isBookmark: Boolean? = null
)
