package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike Target, every field here is non-null with no default, including profilePictures.
 */
data class User(
    @b_2("_id")
    var id: String,
    @b_2("profilePictures")
    var profilePictures: ProfilePictures,
    @b_2("user_name")
    var userName: String,
    @b_2("firstName")
    var firstName: String,
    @b_2("lastName")
    var lastName: String,
    @b_2("designation")
    var designation: String,
    @b_2("organisation_name")
    var organisationName: String
)
