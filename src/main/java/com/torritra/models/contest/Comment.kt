package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every property defaults to null, so an instance can be built with no arguments. Only position is
 * mutable and carries no b_2 key. All property types are Serializable, so Java serialization of
 * the whole object works.
 */
data class Comment(
    @b_2("shortlistPosition")
    val shortlistPosition: Int? = null,
    @b_2("is_active")
    val is_Active: String? = null,
    @b_2("localCreatedAt")
    val localCreatedAt: Long? = null,
    @b_2("isActive")
    val isActive: Int? = null,
    @b_2("feed_screen")
    val feedScreen: String? = null,
    @b_2("isWinner")
    val isWinner: Int? = null,
    @b_2("contestId")
    val contestId: String? = null,
    @b_2("createdAt")
    val createdAt: String? = null,
    @b_2("event_id")
    val eventId: Int? = null,
    @b_2("isDeleted")
    val isDeleted: Int? = null,
    @b_2("feedId")
    val feedId: String? = null,
    @b_2("big_screen")
    val bigScreen: String? = null,
    @b_2("is_anonymous")
    val isAnonymous: String? = null,
    @b_2("__v")
    val V: Int? = null,
    @b_2("organiser_id")
    val organiserId: Int? = null,
    @b_2("reportCount")
    val reportCount: Int? = null,
    @b_2("comment")
    val comment: String? = null,
    @b_2("isShortlisted")
    val isShortlisted: Int? = null,
    @b_2("_id")
    val id: String? = null,
    @b_2("entryPoint")
    val entryPoint: Int? = null,
    @b_2("isApproved")
    val isApproved: String? = null,
    @b_2("user")
    val user: String? = null,
    @b_2("likes")
    val likes: Int? = null,

    var position: Int? = null
) : Serializable
