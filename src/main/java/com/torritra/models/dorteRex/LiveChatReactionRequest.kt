/*
 * Builds the JSON body describing a reaction to a live chat message.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Gson writes moduleId using its runtime type, and by default it omits fields left null.
 */
data class LiveChatReactionRequest(

	@JsonKey("type") var type: String?=null,
	@JsonKey("moduleId") var moduleId: Any?=null,
	@JsonKey("messageId") var messageId: String?=null,
	@JsonKey("action") var action: Int?=null,
	@JsonKey("reactionType") var reactionType: Int?=null,
	@JsonKey("channelId") var channelId: String?=null

)
