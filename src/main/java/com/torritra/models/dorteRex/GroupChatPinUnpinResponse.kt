package com.torritra.models.dorteRex

import va.b_2

/**
 * updated defaults to null, so unset differs from an explicit false.
 */
data class GroupChatPinUnpinResponse(
    @field:b_2("updated")
    val updated: Boolean? = null
)
