package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data class to hold country data
 *
 * @property code Code of the country
 * @property dialCode Dial Code of the country
 * @property name Name of the country
 * @property isSelected True if this country is selected by the user.
 */
data class Country(
    @field:b_2("code")
    val code: String? = null,
    @field:b_2("dial_code")
    val dialCode: String? = null,
    @field:b_2("name")
    val name: String? = null,
    var isSelected: Boolean = false
)
