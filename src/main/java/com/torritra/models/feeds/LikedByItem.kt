/*
 * Gson-mapped, Serializable record of one user who liked an item; JSON keys follow the
 * annotations, and every field except bookmarked may be null.
 */
package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so absent JSON keys keep null, or keep false for the unannotated
 * bookmarked.
 */
data class LikedByItem(
    @SerializedName("firstName")

    val firstName: String? = null,

    @SerializedName("lastName")

    val lastName: String? = null,

    @SerializedName("_id")

    val id: String? = null,

    @SerializedName("hbUserId")

    val hbUserId: String? = null,

    @SerializedName("organisation_name")

    val organisationName: String? = null,

    @SerializedName("designation")

    val designation: String? = null,

    @SerializedName("groups")

    val groups: List<String>? = null,

    @SerializedName("profilePictures")

    val profilePictures: ProfilePictures? = null,
    var bookmarked: Boolean=false,
) : Serializable
