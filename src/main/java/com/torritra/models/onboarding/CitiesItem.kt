package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Data class to hold city data
 *
 * @property name Name of the city
 * @property isSelected True if this city is selected by the user.
 */
data class CitiesItem(
    @field:b_2("name")
    val name: String? = null,
    var isSelected: Boolean = false
) : Serializable
