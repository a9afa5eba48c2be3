/*
 * Maps the JSON array under the key list onto timeZoneList.
 */
package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

data class Timezones(
    @SerializedName("list") val timeZoneList: ArrayList<Timezone>? = null
)
