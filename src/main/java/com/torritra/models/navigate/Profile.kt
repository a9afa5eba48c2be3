/*
 * Holds a user profile that Gson reads from JSON, including nested Look and Offer objects and
 * string lists of interests and groups.
 */
package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use;
 * a missing key keeps its default, which is null for all fields except host_id (0), while an
 * explicit JSON null still sets host_id to null.
 */
data class Profile(

	@SerializedName("intrests")
	val intrests: List<String>? = null,

	@SerializedName("exhibitor_id")
	val exhibitorId: Int? = null,

	@SerializedName("host_id")
	val host_id: Int? = 0,

	@SerializedName("onboardingDone")
	val onboardingDone: String? = null,

	@SerializedName("groups")
	val groups: List<String>? = null,

	@SerializedName("timeZone")
	val timeZone: String? = null,

	@SerializedName("industry")
	val industry: String? = null,

	@SerializedName("language")
	val language: String? = null,

	@SerializedName("look")
	val look: Look? = null,

	@SerializedName("offer")
	val offer: com.torritra.models.navigate.Offer? = null,

	@SerializedName("productTour")
	val productTour: String? = null,

	@SerializedName("accessType")
	val accessType: Int? = null,

	@SerializedName("timeFormat")
	val timeFormat: Int? = null,

	@SerializedName("_id")
	val id: String? = null,

	@SerializedName("appLanguage")
	val appLanguage: Int? = null,

	@SerializedName("speaker_id")
	val speaker_id: Int? = null,

	@SerializedName("qr_code_hash")
	val qrCodeHash: String? = null
)
