package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * The strings passed to SerializedName differ from some property names, such as "_id" for id and "event_id"
 * for eventId, so rename properties freely but keep these strings.
 */
data class PinnedChatItem(

	@field:SerializedName("firstName")
	var firstName: String? = null,

	@field:SerializedName("lastName")
	var lastName: String? = null,

	@field:SerializedName("event_id")
	val eventId: Int? = null,

	@field:SerializedName("localCreatdAt")
	val localCreatdAt: Long? = null,

	@field:SerializedName("profilePictures")
	var profilePictures: GroupChatProfilePictures? = null,

	@field:SerializedName("reactions")
	val reactions: List<ReactionsItem>? = null,

	@field:SerializedName("_id")
	var id: String? = null,

	@field:SerializedName("userType")
	val userType: String? = null,

	@field:SerializedName("moduleId")
	val moduleId: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("userId")
	var userId: String? = null
)
