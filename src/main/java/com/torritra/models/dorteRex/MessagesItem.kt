/*
 * Holds one chat message that Gson maps from JSON keys. It carries the sender's name and picture,
 * the text, user reactions, an event and module reference, and media details.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and Gson
 * starts from these values. A key missing from the JSON leaves action as "PIN", mediaId and
 * mediaProvider as empty strings, and the rest as null.
 */
data class MessagesItem(

	@SerializedName("lastName")
	var lastName: String? = null,

	@SerializedName("profilePictures")
	var profilePictures: ProfilePictures? = null,

	@SerializedName("message")
	var message: String? = null,

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("userId")
	val userId: String? = null,

	@SerializedName("firstName")
	var firstName: String? = null,

	@SerializedName("userReaction")
	var userReaction: ArrayList<Int>? = null,

	@SerializedName("event_id")
	val eventId: Int? = null,

	@SerializedName("localCreatdAt")
	var localCreatdAt: Long? = null,

	@SerializedName("reactions")
	var reactions: ArrayList<ReactionsItem>? = null,

	@SerializedName("_id")
	var id: String? = null,

	@SerializedName("userType")
	val userType: String? = null,

	@SerializedName("moduleId")
	val moduleId: String? = null,

	@SerializedName("action")
	var action : String? = "PIN",

	@SerializedName("mediaId")
	var mediaId : String = "",

	@SerializedName("mediaProvider")
	var mediaProvider: String = ""
)
