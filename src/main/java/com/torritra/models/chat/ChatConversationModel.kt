/*
 * Mutable holder for one conversation entry; only messageType and emojiCount are non-null, all
 * other fields nullable.
 */
package com.torritra.models.chat

import java.util.Date

data class ChatConversationModel(
    var name: String?,
    var userPhotoPath: String?,
    var message: String?,
    var messageCreationTime: Date?,
    var messageType: Int,
    var replyTag: Int?,
    var selfSender: Boolean?,
    var emojiCount: Int
)
