package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as b_2

/**
 * The event's time zone.
 */
data class Timezone(
    @field:b_2("name") val name: String? = null,
    @field:b_2("description") val description: String? = null
)
