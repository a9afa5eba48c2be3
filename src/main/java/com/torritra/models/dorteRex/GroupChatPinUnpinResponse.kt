/*
 * Gson model that holds the updated flag returned by a pin or unpin call.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

data class GroupChatPinUnpinResponse(
    @field:SerializedName("updated")
    val updated: Boolean? = null
)
