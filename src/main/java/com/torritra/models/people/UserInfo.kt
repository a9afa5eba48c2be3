/*
 * Holds one user's profile as Gson reads it from JSON. Each property takes the key named in its
 * SerializedName annotation, imported here as JsonKey, so Kotlin names can differ from the JSON
 * keys, as with "_id" becoming id and "ActivityLevel" becoming activityLevel. Every field is
 * nullable and defaults to null, so a missing key leaves its field null.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * With every parameter defaulted, Kotlin emits a no-argument constructor for Gson to use.
 * isBookmark is the only var, so it can change after parsing, and that changes equals and
 * hashCode. The opt-out and custom-field flags stay strings.
 */
data class UserInfo(

    @JsonKey("lastName") val lastName: String? = null,
    @JsonKey("country") val country: String? = null,
    @JsonKey("instagramLink") val instagramLink: String? = null,
    @JsonKey("gender") val gender: String? = null,
    @JsonKey("city") val city: String? = null,
    @JsonKey("profilePictures") val profilePictures: ProfilePictures? = null,
    @JsonKey("about") val about: String? = null,
    @JsonKey("industry") val industry: String? = null,
    @JsonKey("whatsappNumber") val whatsappNumber: String? = null,
    @JsonKey("accessType") val accessType: String? = null,
    @JsonKey("linkedinLink") val linkedinLink: String? = null,
    @JsonKey("isOptOutMeeting") val isOptOutMeeting: String? = null,
    @JsonKey("coverImage") val coverImage: String? = null,
    @JsonKey("state") val state: String? = null,
    @JsonKey("ActivityLevel") val activityLevel: String? = null,
    @JsonKey("intrests") val intrests: List<String?>? = null,
    @JsonKey("website") val website: String? = null,
    @JsonKey("groups") val groups: List<String?>? = null,
    @JsonKey("isOptOutChat") val isOptOutChat: String? = null,
    @JsonKey("isCustomfieldAvailable") val isCustomfieldAvailable: String? = null,
    @JsonKey("userId") val userId: String? = null,
    @JsonKey("facebookLink") val facebookLink: String? = null,
    @JsonKey("firstName") val firstName: String? = null,
    @JsonKey("organisationName") val organisationName: String? = null,
    @JsonKey("lookingfor") val lookingfor: String? = null,
    @JsonKey("offering") val offering: String? = null,
    @JsonKey("twitterLink") val twitterLink: String? = null,
    @JsonKey("designation") val designation: String? = null,
    @JsonKey("_id") val id: String? = null,
    @JsonKey("coverImageType") val coverImageType: String? = null,
    @JsonKey("userProfileFields") val userProfileFields: List<UserProfileFieldsItem?>? = null,
    @JsonKey("isBookmark") var isBookmark: Boolean? = null,

    )
