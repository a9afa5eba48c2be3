/*
 * Maps a profile-settings JSON object onto one Kotlin data class through Gson, with the annotation
 * imported under the alias JsonKey. Each property pairs with one JSON key. Every property is
 * nullable and defaults to null, so a key that is absent from the JSON leaves its property null.
 * The properties declared var can be reassigned after parsing, while the val ones stay as parsed.
 */
package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so Gson
 * can build the object and missing keys keep their null defaults. Some JSON key names differ from
 * their property names, so renaming a property alone does not change the wire format.
 * "activity_level" and "ActivityLevel" are separate keys that fill separate properties. Counts and
 * flags such as feedCount and isCustomfieldAvailable are typed as String, so comparing them as
 * numbers or booleans needs a conversion first.
 */
data class ProfileSettingResponse(

    @JsonKey("lastName")
    var lastName: String? = null,

    @JsonKey("country")
    val country: String? = null,

    @JsonKey("instagramLink")
    var instagramLink: String? = null,

    @JsonKey("gender")
    var gender: String? = null,

    @JsonKey("city")
    val city: String? = null,

    @JsonKey("profilePictures")
    val profilePictures: ProfilePictures? = null,

    @JsonKey("about")
    var about: String? = null,

    @JsonKey("linkdin_url")
    var linkdinUrl: String? = null,

    @JsonKey("industry")
    var industry: String? = null,

    @JsonKey("whatsappNumber")
    val whatsappNumber: String? = null,

    @JsonKey("accessType")
    val accessType: String? = null,

    @JsonKey("activity_level")
    val activityLevel: String? = null,

    @JsonKey("dominantColor")
    val dominantColor: String? = null,

    @JsonKey("ticket_ids")
    val ticketIds: List<String>? = null,

    @JsonKey("cover_image_type")
    var coverImageType: String? = null,

    @JsonKey("state")
    val state: String? = null,

    @JsonKey("cover_image")
    var coverImage: String? = null,

    @JsonKey("twitter_url")
    var twitterUrl: String? = null,

    @JsonKey("phone_code")
    val phoneCode: String? = null,

    @JsonKey("ActivityLevel")
    val activityLevels: String? = null,

    @JsonKey("facebook_url")
    var facebookUrl: String? = null,

    @JsonKey("intrests")
    val intrests: List<String>? = null,

    @JsonKey("website")
    var website: String? = null,

    @JsonKey("feedCount")
    val feedCount: String? = null,

    @JsonKey("groups")
    val groups: List<String>? = null,

    @JsonKey("organisation_name")
    var organisationName: String? = null,

    @JsonKey("is_customfield_available")
    val isCustomfieldAvailable: String? = null,

    @JsonKey("firstName")
    var firstName: String? = null,

    @JsonKey("phone")
    val phone: String? = null,

    @JsonKey("lookingfor")
    var lookingfor: String? = null,

    @JsonKey("offering")
    var offering: String? = null,

    @JsonKey("designation")
    var designation: String? = null,

    @JsonKey("_id")
    val id: String? = null,

    @JsonKey("form_ids")
    val formIds: List<String>? = null,

    @JsonKey("userProfileFields")
    val userProfileFields: List<UserProfileFieldsItem>? = null,

    // Whether edits wait for the organiser's approval, one is waiting, and the pending notice shows.
    @JsonKey("isApprovalRequired")
    val isApprovalRequired: Boolean? = null,

    @JsonKey("inapproval")
    val inapproval: Boolean? = null,

    @JsonKey("showReviewPageBanner")
    val showReviewPageBanner: Boolean? = null

)
