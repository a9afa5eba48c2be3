/*
 * Pairs an _id with a User; both are declared non-null.
 */
package com.torritra.models.chat

import com.google.gson.annotations.SerializedName

data class UserList (
    @SerializedName("_id")
    var Id: String,

    @SerializedName("user")
    var user: User
)
