/*
 * Gson wrapper for a meetings fetch: an id plus the paged Meetings block, null when absent.
 */
package com.torritra.models.meeting

import com.google.gson.annotations.SerializedName

data class MeetingResponse(
    @SerializedName("_id")
    val id: String = "",

    @SerializedName("meetings")
    val meetings: Meetings? = null
)
