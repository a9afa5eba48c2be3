/*
 * Pairs an iconString with an integer iconValue; both are mutable and required.
 */
package com.torritra.models.chat

data class EmojiModel(var iconString:String, var iconValue:Int)
