/*
 * Chat participant profile read by Gson, mapping snake_case keys such as user_name and
 * organisation_name onto camelCase properties.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

/**
 * Unlike Target, these fields have no defaults and non-null types.
 */
data class User(
    @SerializedName("_id")
    var id: String,
    @SerializedName("profilePictures")
    var profilePictures: ProfilePictures,
    @SerializedName("user_name")
    var userName: String,
    @SerializedName("firstName")
    var firstName: String,
    @SerializedName("lastName")
    var lastName: String,
    @SerializedName("designation")
    var designation: String,
    @SerializedName("organisation_name")
    var organisationName: String
)
