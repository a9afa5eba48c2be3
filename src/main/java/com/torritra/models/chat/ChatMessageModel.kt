/*
 * Mutable holder for one message summary plus an online flag; all five fields may be null.
 */
package com.torritra.models.chat

import java.util.Date

data class ChatMessageModel(
    var name: String?,
    var userPhotoPath: String?,
    var message: String?,
    var messageCreationTime: Date?,
    var isOnline: Boolean?
)
