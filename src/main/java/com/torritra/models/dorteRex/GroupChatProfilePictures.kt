/*
 * Gson model that holds two profile picture strings, thumb and orignal.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * Each value stays null when its key is absent.
 */
data class GroupChatProfilePictures(

    @field:SerializedName("thumb")
    val thumb: String? = null,

    @field:SerializedName("orignal")
    val orignal: String? = null
)
