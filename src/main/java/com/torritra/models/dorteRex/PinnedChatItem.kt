package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * The strings passed to b_2 differ from some property names, such as "_id" for id and "event_id"
 * for eventId, so rename properties freely but keep these strings.
 */
data class PinnedChatItem(

	@field:b_2("firstName")
	var firstName: String? = null,

	@field:b_2("lastName")
	var lastName: String? = null,

	@field:b_2("event_id")
	val eventId: Int? = null,

	@field:b_2("localCreatdAt")
	val localCreatdAt: Long? = null,

	@field:b_2("profilePictures")
	var profilePictures: GroupChatProfilePictures? = null,

	@field:b_2("reactions")
	val reactions: List<ReactionsItem>? = null,

	@field:b_2("_id")
	var id: String? = null,

	@field:b_2("userType")
	val userType: String? = null,

	@field:b_2("moduleId")
	val moduleId: String? = null,

	@field:b_2("message")
	val message: String? = null,

	@field:b_2("type")
	val type: String? = null,

	@field:b_2("userId")
	var userId: String? = null
)
