/*
 * Wraps the JSON states list; the list and its entries may be null.
 */
package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StateCity(
    @SerializedName("states") val states: List<StatesItem?>? = null
) : Serializable
