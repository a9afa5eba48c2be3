package com.torritra.models.onboarding

import va.b_2

/**
 * timeZoneList may be null, so callers must handle both null and an empty list.
 */
data class Timezones(
    @b_2("list") val timeZoneList: ArrayList<Timezone>? = null
)
