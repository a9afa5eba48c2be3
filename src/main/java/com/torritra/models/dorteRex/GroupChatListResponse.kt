package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both lists and their elements are nullable; callers must skip null entries.
 */
data class GroupChatListResponse(

	@field:b_2("totalPages")
	val totalPages: Int? = null,

	@field:b_2("messages")
	val messages: List<MessagesItem?>? = null,

	@field:b_2("pinnedChat")
	val pinnedChat: List<PinnedChatItem?>? = null
)
