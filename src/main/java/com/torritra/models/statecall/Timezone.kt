package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName

/**
 * The event's time zone.
 */
data class Timezone(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("description") val description: String? = null
)
