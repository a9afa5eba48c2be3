package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

/**
 * isSelected is mutable and in the constructor, so toggling it changes equals and hashCode.
 */
data class RegionsItem(
    @b_2("name") val name: String? = null,
    @b_2("shortCode") val shortCode: String? = null,
    var isSelected: Boolean = false
) : Serializable
