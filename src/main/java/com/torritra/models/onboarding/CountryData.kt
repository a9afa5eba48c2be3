package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data class to hold list of countries.
 *
 * @property countries List of [Country] items.
 */
data class CountryData(
    @field:b_2("countries")
    val countries: ArrayList<Country>? = null
)
