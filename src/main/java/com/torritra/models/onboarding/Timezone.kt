/*
 * One time-zone entry from JSON; minutes is kept as a string, and isSelected has no JSON key and
 * starts null rather than false.
 */
package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

data class Timezone(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("minutes") val minutes: String? = null,
    @SerializedName("country") val country: String? = null,
    var isSelected: Boolean?= null
    )
