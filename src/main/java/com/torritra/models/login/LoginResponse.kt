/*
 * Carries account, profile, social-link and token fields read from JSON by Gson. Each property is
 * bound to its JSON key through SerializedName on the backing field, which is what Gson reflects
 * over. Picture strings nest in a ProfilePictures object. Only firstName, lastName and
 * profilePictures are var, so only they can be reassigned after parsing.
 */
package com.torritra.models.login

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every constructor parameter has a default, so Kotlin also emits a parameterless constructor.
 * Gson can call it, which leaves the defaults in place for keys absent from the JSON: null for
 * most properties and an empty id. The keys multupleDeviceLoggedIn and multipleDeviceLoggedIn fill
 * separate properties, one a String and one a Boolean.
 */
data class LoginResponse(
    @field:JsonKey("next")
    val next: String? = null,
    @field:JsonKey("country")
    val country: String? = null,
    @field:JsonKey("facebook_url")
    val facebookUrl: String? = null,
    @field:JsonKey("lastName")
    var lastName: String? = null,
    @field:JsonKey("instagramLink")
    val instagramLink: String? = null,
    @field:JsonKey("gender")
    val gender: String? = null,
    @field:JsonKey("city")
    val city: String? = null,
    @field:JsonKey("profilePictures")
    var profilePictures: ProfilePictures? = null,
    @field:JsonKey("multupleDeviceLoggedIn")
    val multupleDeviceLoggedIn: String? = null,
    @field:JsonKey("linkdin_url")
    val linkdinUrl: String? = null,
    @field:JsonKey("onboardingDone")
    val onboardingDone: String? = null,
    @field:JsonKey("organisation_name")
    val organisationName: String? = null,
    @field:JsonKey("accessToken")
    val accessToken: String? = null,
    @field:JsonKey("whatsappNumber")
    val whatsappNumber: String? = null,
    @field:JsonKey("firstName")
    var firstName: String? = null,
    @field:JsonKey("_id")
    val id: String = "",
    @field:JsonKey("designation")
    val designation: String? = null,
    @field:JsonKey("state")
    val state: String? = null,
    @field:JsonKey("userRole")
    val userRole: String? = null,
    @field:JsonKey("twitter_url")
    val twitterUrl: String? = null,
    @field:JsonKey("is_OTP")
    val isOTP: Boolean? = null,
    @field:JsonKey("is_password")
    val isPassword: Boolean? = null,
    @field:JsonKey("is_register")
    val isRegister: Boolean? = null,
    @field:JsonKey("validated")
    val validated: Boolean? = null,
    @field:JsonKey("sent")
    val sent: Boolean? = null,
    @field:JsonKey("multipleDeviceLoggedIn")
    val multipleDeviceLoggedIn: Boolean? = null
)
