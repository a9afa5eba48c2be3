/*
 * Gson-mapped JSON record with a name, a type, an active flag held as a string, and an onboarding
 * title read from a snake_case key.
 */
package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeaturesItem(

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("isActive")
	val isActive: String? = null,

	@SerializedName("onboarding_title")
	val onboardingTitle: String? = null
) : Serializable
