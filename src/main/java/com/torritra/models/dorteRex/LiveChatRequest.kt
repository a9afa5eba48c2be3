/*
 * Holds one live-chat request for Gson to turn into JSON. Gson skips null fields by default, so
 * unset nullable fields are left out.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * moduleId is Any?, so Gson writes it by its runtime type: 5 stays a number and "5" a string.
 * mediaId and mediaProvider default to "" and are always written.
 */
data class LiveChatRequest(

	@SerializedName("type")
	var type: String? = null,

	@SerializedName("moduleId")
	var moduleId: Any? = null,

	@SerializedName("message")
	var message: String? = null,

	@SerializedName("messageId")
	var messageId: String? = null,

	@SerializedName("reactionType")
	var reactionType: Int? = null,

	@SerializedName("action")
	var action: String? = null,

	@SerializedName("currentPage")
	var currentPage: Int? = null,

	@SerializedName("limit")
	var limit: Int? = null,

	@SerializedName("channelId")
	var channelId: String? = null,

	@SerializedName("lastMessageTime")
	var lastMessageTime: Long? = null,

	@SerializedName("mediaId")
	var mediaId: String = "",

	@SerializedName("mediaProvider")
	var mediaProvider: String = ""
)
