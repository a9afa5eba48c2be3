package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2
import java.util.ArrayList

/**
 * Every field has a default, so an instance can be built with no arguments; action starts as "PIN"
 * unless set, and mediaId and mediaProvider are declared non-null.
 */
data class MessagesItem(

	@b_2("lastName")
	var lastName: String? = null,

	@b_2("profilePictures")
	var profilePictures: ProfilePictures? = null,

	@b_2("message")
	var message: String? = null,

	@b_2("type")
	val type: String? = null,

	@b_2("userId")
	val userId: String? = null,

	@b_2("firstName")
	var firstName: String? = null,

	@b_2("userReaction")
	var userReaction: ArrayList<Int>? = null,

	@b_2("event_id")
	val eventId: Int? = null,

	@b_2("localCreatdAt")
	var localCreatdAt: Long? = null,

	@b_2("reactions")
	var reactions: ArrayList<ReactionsItem>? = null,

	@b_2("_id")
	var id: String? = null,

	@b_2("userType")
	val userType: String? = null,

	@b_2("moduleId")
	val moduleId: String? = null,

	@b_2("action")
	var action : String? = "PIN",

	@b_2("mediaId")
	var mediaId : String = "",

	@b_2("mediaProvider")
	var mediaProvider: String = ""
)
