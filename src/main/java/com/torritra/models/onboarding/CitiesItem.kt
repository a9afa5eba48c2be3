package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class to hold city data
 *
 * @property name Name of the city
 * @property isSelected True if this city is selected by the user.
 */
data class CitiesItem(
    @field:SerializedName("name")
    val name: String? = null,
    var isSelected: Boolean = false
) : Serializable
