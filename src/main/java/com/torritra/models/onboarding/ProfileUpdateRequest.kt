package com.torritra.models.onboarding

import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.DefaultConstructorMarker

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a request can carry any subset. The SerializedName key
 * strings mix camelCase and snake_case and differ from several property names. Renaming a property
 * leaves its key string unchanged. stepNumber is typed as a String.
 */
data class ProfileUpdateRequest(

	@SerializedName("lastName") val lastName: String? = null,

	@SerializedName("instagramLink") val instagramLink: String? = null,

	@SerializedName("gender") val gender: String? = null,

	@SerializedName("city") val city: String? = null,

	@SerializedName("country") val country: String? = null,

	@SerializedName("profilePictures") val profilePictures: ProfilePictures? = null,

	@SerializedName("groupValueArray") val groupValueArray: HashMap<String, out Any?>? = null,

	@SerializedName("about") val about: String? = null,

	@SerializedName("linkdin_url") val linkdinUrl: String? = null,

	@SerializedName("industry") val industry: String? = null,

	@SerializedName("step_number") val stepNumber: String? = null,

	@SerializedName("cover_image_type") val coverImageType: String? = null,

	@SerializedName("state") val state: String? = null,

	@SerializedName("cover_image") val coverImage: String? = null,

	@SerializedName("twitter_url") val twitterUrl: String? = null,

	@SerializedName("phone_code") val phoneCode: String? = null,

	@SerializedName("facebook_url") val facebookUrl: String? = null,

	@SerializedName("intrests") val intrests: List<Any>? = null,

	@SerializedName("website") val website: String? = null,

	@SerializedName("organisation_name") val organisationName: String? = null,

	@SerializedName("firstName") val firstName: String? = null,

	@SerializedName("isBoardingComplete") val isBoardingComplete: Boolean? = null,

	@SerializedName("phone") val phone: String? = null,

	@SerializedName("lookingfor") val lookingfor: String? = null,

	@SerializedName("offering") val offering: String? = null,

	@SerializedName("designation") val designation: String? = null,

	@SerializedName("userProfileFields") val userProfileFields: HashMap<String,Any>? = null,

	// The personal info tab's field values (field id to value).
	@SerializedName("user_profile_field_values") val user_profile_field_values: HashMap<String?, Any?>? = null
) {
	/** Java callers write Kotlin's all-defaults call out in full (every field but the last, a mask, null); the mask's defaults are all null. */
	constructor(
		lastName: String?, instagramLink: String?, gender: String?, city: String?, country: String?, profilePictures: ProfilePictures?,
		groupValueArray: HashMap<String, out Any?>?, about: String?, linkdinUrl: String?, industry: String?, stepNumber: String?,
		coverImageType: String?, state: String?, coverImage: String?, twitterUrl: String?, phoneCode: String?, facebookUrl: String?,
		intrests: List<Any>?, website: String?, organisationName: String?, firstName: String?, isBoardingComplete: Boolean?,
		phone: String?, lookingfor: String?, offering: String?, designation: String?, userProfileFields: HashMap<String, Any>?,
		defaults: Int, marker: DefaultConstructorMarker?
	) : this(
		lastName, instagramLink, gender, city, country, profilePictures, groupValueArray, about, linkdinUrl, industry, stepNumber,
		coverImageType, state, coverImage, twitterUrl, phoneCode, facebookUrl, intrests, website, organisationName, firstName,
		isBoardingComplete, phone, lookingfor, offering, designation, userProfileFields, null
	)
}
