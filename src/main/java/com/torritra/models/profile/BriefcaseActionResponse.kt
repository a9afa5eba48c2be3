package com.torritra.models.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * The server's answer to a briefcase action.
 */
data class BriefcaseActionResponse(
    @field:b_2("message") val message: String? = null
)
