package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as b_2

/**
 * All eighteen properties are nullable and default to null, so callers must null-check each. The
 * two active flags differ: isActiveValue is a String under "is_active", isActive an Int under
 * "isActive".
 */
data class ContestCommentItem(
    @field:b_2("reports") val reports: String? = null,
    @field:b_2("is_active") val isActiveValue: String? = null,

    @field:b_2("localCreatedAt") val localCreatedAt: Long? = null,
    @field:b_2("isActive") val isActive: Int? = null,
    @field:b_2("feed_screen") val feedScreen: String? = null,
    @field:b_2("createdAt") val createdAt: String? = null,
    @field:b_2("event_id") val eventId: Int? = null,
    @field:b_2("feedId") val feedId: String? = null,
    @field:b_2("contestId") val contestId: String? = null,
    @field:b_2("big_screen") val bigScreen: String? = null,
    @field:b_2("is_anonymous") val isAnonymous: String? = null,
    @field:b_2("__v") val V: Int? = null,
    @field:b_2("organiser_id") val organiserId: Int? = null,
    @field:b_2("comment") val comment: String? = null,
    @field:b_2("_id") val id: String? = null,
    @field:b_2("isApproved") val isApproved: String? = null,
    @field:b_2("user") val user: String? = null,
    @field:b_2("likes") val likes: Int? = null
)
