/*
 * Models one attendee record mapped from JSON by Gson, with names, organisation details, access
 * type and bookmark state.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The JSON key "Id" fills the _id property and "_id" fills id, so the two names are crossed;
 * string properties with defaults become empty when built in Kotlin without them.
 */
data class Attendees(
    @JsonKey("Id")
    var _id: String,
    @JsonKey("_id")
    var id: String,
    @JsonKey("profilePictures")
    var profilePictures: ProfilePictures,
    @JsonKey("userName")
    var userName: String = "",
    @JsonKey("firstName")
    var firstName: String = "",
    @JsonKey("lastName")
    var lastName: String = "",
    @JsonKey("groups")
    var groups: List<String>,
    @JsonKey("organiserId")
    var organiserId: Int,
    @JsonKey("eventId")
    var eventId: Int,
    @JsonKey("accessType")
    var accessType: Int,
    @JsonKey("designation")
    var designation: String = "",
    @JsonKey("organisationName")
    var organisationName: String = "",
    @JsonKey("organisation")
    var organisation: String = "",
    @JsonKey("isBookmark")
    var isBookmark: Boolean,
    @JsonKey("userType")
    var userType:String="",
    @JsonKey("userId")
    var userId:String=""
)
