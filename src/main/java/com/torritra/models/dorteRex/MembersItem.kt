/*
 * Represents one team member as read by Gson through SerializedName keys, some camelCase and some
 * snake_case. Every parameter has a default, so Kotlin adds a no-arg constructor and keys missing
 * from the JSON leave their fields null.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * The keys "_id" and "Id" fill two separate fields, id and ids. Only userId, userName and
 * isBookmark are var, so they alone can change after parsing.
 */
data class MembersItem(

    @SerializedName("lastName")
    val lastName: String? = null,

    @SerializedName("profilePictures")
    val profilePictures: ProfilePicturesTeamMember? = null,

    @SerializedName("groups")
    val groups: List<String>? = null,

    @SerializedName("isOnline")
    val isOnline: Boolean? = null,

    @SerializedName("organisation_name")
    val organisationName: String? = null,

    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("userName")
    var userName: String? = null,

    @SerializedName("accessType")
    val accessType: Int? = null,

    @SerializedName("firstName")
    val firstName: String? = null,

    @SerializedName("organiser_id")
    val organiserId: Int? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("Id")
    val ids: String? = null,

    @SerializedName("designation")
    val designation: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("isBookmark")
    var isBookmark: Boolean? = null
)
