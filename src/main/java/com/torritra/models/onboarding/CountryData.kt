package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Data class to hold list of countries.
 *
 * @property countries List of [Country] items.
 */
data class CountryData(
    @field:SerializedName("countries")
    val countries: ArrayList<Country>? = null
)
