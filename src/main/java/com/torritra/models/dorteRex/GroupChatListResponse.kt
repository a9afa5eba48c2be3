/*
 * Gson model for a page of group chat messages, with pinned chats listed separately.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

data class GroupChatListResponse(

	@field:SerializedName("totalPages")
	val totalPages: Int? = null,

	@field:SerializedName("messages")
	val messages: List<MessagesItem?>? = null,

	@field:SerializedName("pinnedChat")
	val pinnedChat: List<PinnedChatItem?>? = null
)
