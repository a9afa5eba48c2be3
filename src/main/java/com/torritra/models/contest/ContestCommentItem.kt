/*
 * Holds one contest comment as parsed by Gson. Each property is bound through
 * @field:SerializedName to a JSON key that often differs from its Kotlin name, such as "_id" to id
 * and "__v" to V.
 */
package com.torritra.models.contest

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null.
 * "is_active" (String) and "isActive" (Int) are separate keys held in separate properties, and
 * neither is derived from the other.
 */
data class ContestCommentItem(
    @field:SerializedName("reports") val reports: String? = null,
    @field:SerializedName("is_active") val isActiveValue: String? = null,

    @field:SerializedName("localCreatedAt") val localCreatedAt: Long? = null,
    @field:SerializedName("isActive") val isActive: Int? = null,
    @field:SerializedName("feed_screen") val feedScreen: String? = null,
    @field:SerializedName("createdAt") val createdAt: String? = null,
    @field:SerializedName("event_id") val eventId: Int? = null,
    @field:SerializedName("feedId") val feedId: String? = null,
    @field:SerializedName("contestId") val contestId: String? = null,
    @field:SerializedName("big_screen") val bigScreen: String? = null,
    @field:SerializedName("is_anonymous") val isAnonymous: String? = null,
    @field:SerializedName("__v") val V: Int? = null,
    @field:SerializedName("organiser_id") val organiserId: Int? = null,
    @field:SerializedName("comment") val comment: String? = null,
    @field:SerializedName("_id") val id: String? = null,
    @field:SerializedName("isApproved") val isApproved: String? = null,
    @field:SerializedName("user") val user: String? = null,
    @field:SerializedName("likes") val likes: Int? = null
)
