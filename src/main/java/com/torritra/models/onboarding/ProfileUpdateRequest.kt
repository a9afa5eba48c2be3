package com.torritra.models.onboarding

import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.DefaultConstructorMarker

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so a request can carry any subset. The b_2 key
 * strings mix camelCase and snake_case and differ from several property names. Renaming a property
 * leaves its key string unchanged. stepNumber is typed as a String.
 */
data class ProfileUpdateRequest(

	@b_2("lastName") val lastName: String? = null,

	@b_2("instagramLink") val instagramLink: String? = null,

	@b_2("gender") val gender: String? = null,

	@b_2("city") val city: String? = null,

	@b_2("country") val country: String? = null,

	@b_2("profilePictures") val profilePictures: ProfilePictures? = null,

	@b_2("groupValueArray") val groupValueArray: HashMap<String, out Any?>? = null,

	@b_2("about") val about: String? = null,

	@b_2("linkdin_url") val linkdinUrl: String? = null,

	@b_2("industry") val industry: String? = null,

	@b_2("step_number") val stepNumber: String? = null,

	@b_2("cover_image_type") val coverImageType: String? = null,

	@b_2("state") val state: String? = null,

	@b_2("cover_image") val coverImage: String? = null,

	@b_2("twitter_url") val twitterUrl: String? = null,

	@b_2("phone_code") val phoneCode: String? = null,

	@b_2("facebook_url") val facebookUrl: String? = null,

	@b_2("intrests") val intrests: List<Any>? = null,

	@b_2("website") val website: String? = null,

	@b_2("organisation_name") val organisationName: String? = null,

	@b_2("firstName") val firstName: String? = null,

	@b_2("isBoardingComplete") val isBoardingComplete: Boolean? = null,

	@b_2("phone") val phone: String? = null,

	@b_2("lookingfor") val lookingfor: String? = null,

	@b_2("offering") val offering: String? = null,

	@b_2("designation") val designation: String? = null,

	@b_2("userProfileFields") val userProfileFields: HashMap<String,Any>? = null,

	// The personal info tab's field values (field id to value).
	@b_2("user_profile_field_values") val user_profile_field_values: HashMap<String?, Any?>? = null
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
