package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * updated defaults to null, so unset differs from an explicit false.
 */
data class GroupChatPinUnpinResponse(
    @field:b_2("updated")
    val updated: Boolean? = null
)
