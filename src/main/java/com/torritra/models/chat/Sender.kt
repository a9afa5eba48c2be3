package com.torritra.models.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle a missing name, id or picture.
 */
data class Sender(
    @b_2("_id")
    var Id: String? = null,
    @b_2("profilePictures")
    var profilePictures: ProfilePictures? = null,
    @b_2("user_id")
    var userId: String? = null,
    @b_2("firstName")
    var firstName: String? = null,
    @b_2("lastName")
    var lastName: String? = null
)
