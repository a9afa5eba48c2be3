package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Data class to hold state information for countries
 *
 * @property regions List of [RegionsItem] for specific country
 * @property countryShortCode Country short code
 * @property countryName Country name
 * @property isSelected True if this country is selected by the user.
 */

data class CountryStateItem(
    @field:b_2("regions")
    val regions: ArrayList<RegionsItem>? = null,
    @field:b_2("countryShortCode")
    val countryShortCode: String? = null,
    @field:b_2("countryName")
    val countryName: String? = null,
    var isSelected: Boolean = false
) : Serializable
