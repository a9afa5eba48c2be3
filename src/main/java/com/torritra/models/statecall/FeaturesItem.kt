package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * isActive is a String, not a Boolean, and every field may be null.
 */
data class FeaturesItem(

	@b_2("name")
	val name: String? = null,

	@b_2("type")
	val type: String? = null,

	@b_2("isActive")
	val isActive: String? = null,

	@b_2("onboarding_title")
	val onboardingTitle: String? = null
) : Serializable
