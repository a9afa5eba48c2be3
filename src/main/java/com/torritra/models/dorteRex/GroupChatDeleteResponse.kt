package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * deleted defaults to null, so unset differs from an explicit false.
 */
data class GroupChatDeleteResponse(
    @field:b_2("deleted")
    val deleted: Boolean? = null
)
