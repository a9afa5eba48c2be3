package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

/**
 * Both the states list and each entry in it may be null.
 */
data class StateCity(
    @b_2("states") val states: List<StatesItem?>? = null
) : Serializable
