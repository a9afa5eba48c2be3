package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other models here, this class does not implement Serializable.
 */
data class Gdpr(

	@b_2("user_consent")
	val userConsent: List<UserConsentItem>? = null,

	@b_2("terms_and_conditions")
	val termsAndConditions: consentData? = null,

	@b_2("privacy_policy")
	val privacyPolicy: consentData? = null,

	@b_2("cookie_policy")
	val cookiePolicy: consentData? = null
)
