package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

/**
 * Java serialization of this class fails unless CitiesItem is also Serializable.
 */
data class StatesItem(
    @b_2("cities") val cities: ArrayList<CitiesItem>? = null,
    @b_2("stateName") val stateName: String? = null,
    @b_2("stateShortCode") val stateShortCode: String? = null,
) : Serializable
