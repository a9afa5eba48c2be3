/*
 * Maps one user's profile record from JSON through Gson: each property carries a SerializedName
 * key on its backing field, so Gson matches it by reflection. Every property is nullable and
 * defaults to null, so keys that are missing from the payload leave that property null and do not
 * fail.
 */
package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The JSON keys mix snake_case ("facebook_url") and camelCase ("lastName"). "_id" and "user_id"
 * feed two separate properties, so renaming a property never changes which key it reads.
 */
data class UserData(
    @field:JsonKey("country")
    val country: String? = null,
    @field:JsonKey("facebook_url")
    val facebookUrl: String? = null,
    @field:JsonKey("lastName")
    val lastName: String? = null,
    @field:JsonKey("instagramLink")
    val instagramLink: String? = null,
    @field:JsonKey("gender")
    val gender: String? = null,
    @field:JsonKey("city")
    val city: String? = null,
    @field:JsonKey("profilePictures")
    val profilePictures: NavigateProfilePictures? = null,
    @field:JsonKey("linkdin_url")
    val linkdinUrl: String? = null,
    @field:JsonKey("about")
    val about: String? = null,
    @field:JsonKey("organisation_name")
    val organisationName: String? = null,
    @field:JsonKey("whatsappNumber")
    val whatsappNumber: String? = null,
    @field:JsonKey("dominantColor")
    val dominantColor: String? = null,
    @field:JsonKey("firstName")
    val firstName: String? = null,
    @field:JsonKey("user_id")
    val userId: String? = null,
    @field:JsonKey("_id")
    val id: String? = null,
    @field:JsonKey("designation")
    val designation: String? = null,
    @field:JsonKey("state")
    val state: String? = null,
    @field:JsonKey("twitter_url")
    val twitterUrl: String? = null
)
