package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName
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
    @field:SerializedName("regions")
    val regions: ArrayList<RegionsItem>? = null,
    @field:SerializedName("countryShortCode")
    val countryShortCode: String? = null,
    @field:SerializedName("countryName")
    val countryName: String? = null,
    var isSelected: Boolean = false
) : Serializable
