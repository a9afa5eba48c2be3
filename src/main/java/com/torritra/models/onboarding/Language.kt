package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

/**
 * One language the event supports; isBase is 1 for the event's base language.
 */
data class Language(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("nativeName") val nativeName: String? = null,
    @field:SerializedName("shortCode") val shortCode: String? = null,
    @field:SerializedName("isBase") val isBase: Int? = null,
    var isSelected: Boolean = false
)
