package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class that holds state information for countries.
 *
 * @property countryState List of [CountryStateItem] to hold state information for countries
 */
data class CountryState(
    @field:SerializedName("countries")
    val countryState: ArrayList<CountryStateItem>? = null
) : Serializable
