/*
 * Gson-mapped consent section holding a list of user-consent entries plus terms, privacy and
 * cookie policies that share one type; missing keys stay null.
 */
package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName

data class Gdpr(

	@SerializedName("user_consent")
	val userConsent: List<UserConsentItem>? = null,

	@SerializedName("terms_and_conditions")
	val termsAndConditions: consentData? = null,

	@SerializedName("privacy_policy")
	val privacyPolicy: consentData? = null,

	@SerializedName("cookie_policy")
	val cookiePolicy: consentData? = null
)
