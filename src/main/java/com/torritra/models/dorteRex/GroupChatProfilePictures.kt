package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * The "orignal" spelling sits in the key string too; keep it there.
 */
data class GroupChatProfilePictures(

    @field:b_2("thumb")
    val thumb: String? = null,

    @field:b_2("orignal")
    val orignal: String? = null
)
