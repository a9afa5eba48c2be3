/*
 * Gson model that reads the deleted flag of a group chat delete response.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

data class GroupChatDeleteResponse(
    @field:SerializedName("deleted")
    val deleted: Boolean? = null
)
