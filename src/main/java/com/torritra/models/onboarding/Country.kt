package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Data class to hold country data
 *
 * @property code Code of the country
 * @property dialCode Dial Code of the country
 * @property name Name of the country
 * @property isSelected True if this country is selected by the user.
 */
data class Country(
    @field:SerializedName("code")
    val code: String? = null,
    @field:SerializedName("dial_code")
    val dialCode: String? = null,
    @field:SerializedName("name")
    val name: String? = null,
    var isSelected: Boolean = false
)
