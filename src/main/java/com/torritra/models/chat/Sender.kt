/*
 * Gson-mapped message sender: ids, name parts and nested ProfilePictures.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so absent keys stay null; "user_id" maps to userId.
 */
data class Sender(
    @SerializedName("_id")
    var Id: String? = null,
    @SerializedName("profilePictures")
    var profilePictures: ProfilePictures? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null
)
