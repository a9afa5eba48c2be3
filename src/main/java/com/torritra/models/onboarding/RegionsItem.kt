/*
 * A region entry with its name and short code from JSON; isSelected has no JSON key and starts
 * false.
 */
package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RegionsItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("shortCode") val shortCode: String? = null,
    var isSelected: Boolean = false
) : Serializable
