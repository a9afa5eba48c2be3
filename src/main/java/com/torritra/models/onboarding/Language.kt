package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

/**
 * One language the event supports; isBase is 1 for the event's base language.
 */
data class Language(
    @field:b_2("id") val id: String? = null,
    @field:b_2("name") val name: String? = null,
    @field:b_2("nativeName") val nativeName: String? = null,
    @field:b_2("shortCode") val shortCode: String? = null,
    @field:b_2("isBase") val isBase: Int? = null,
    var isSelected: Boolean = false
)
