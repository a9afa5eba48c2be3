package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

/**
 * timeZoneList may be null, so callers must handle both null and an empty list.
 */
data class Timezones(
    @b_2("list") val timeZoneList: ArrayList<Timezone>? = null
)
