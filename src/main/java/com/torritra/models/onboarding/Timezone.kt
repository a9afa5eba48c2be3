package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

/**
 * isSelected is a nullable Boolean, so null differs from false. minutes is kept as a String.
 */
data class Timezone(
    @b_2("id") val id: String? = null,
    @b_2("name") val name: String? = null,
    @b_2("description") val description: String? = null,
    @b_2("minutes") val minutes: String? = null,
    @b_2("country") val country: String? = null,
    var isSelected: Boolean?= null
    )
