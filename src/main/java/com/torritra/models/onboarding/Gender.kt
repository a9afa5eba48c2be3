package com.torritra.models.onboarding

/**
 * Data class to hold Gender data
 *
 * @property name Name of the gender
 * @property isSelected True if this gender is selected by the user.
 */
data class Gender(
    var name: String? = null,
    var isSelected: Boolean = false
)
