package com.torritra.models.profile

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a briefcase action.
 */
data class BriefcaseActionResponse(
    @field:SerializedName("message") val message: String? = null
)
