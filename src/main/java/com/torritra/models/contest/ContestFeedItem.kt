/*
 * Models one contest feed post as Gson reads it from JSON, with each field bound to the key in its
 * SerializedName annotation. Every mapped field is nullable and defaults to null, so a missing key
 * leaves a null that callers must check.
 */
package com.torritra.models.contest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isPlay is the only var and has no SerializedName, so Gson binds it by its own name and callers
 * may change it later. isLiked is kept as a String, and time comes both as createdAt text and
 * createdAt_milli Long. Java serialization of an instance works only if Image and User are
 * Serializable too.
 */
data class ContestFeedItem(

        @SerializedName("image")
        val image: Image? = null,

        @SerializedName("localCreatedAt")
        val localCreatedAt: Long? = null,

        @SerializedName("isLiked")
        val isLiked: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("video")
        val video: String? = null,

        @SerializedName("createdAt_milli")
        val createdAtMilli: Long? = null,

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("commentCount")
        val commentCount: Int? = null,

        @SerializedName("contestId")
        val contestId: String? = null,

        @SerializedName("createdAt")
        val createdAt: String? = null,

        @SerializedName("feedType")
        val feedType: String? = null,

        @SerializedName("imageUrl")
        val imageUrl: String? = null,

        @SerializedName("_id")
        val id: String? = null,

        @SerializedName("video_sub_type")
        val videoSubType: String? = null,

        @SerializedName("user")
        val user: User? = null,

        @SerializedName("likes")
        val likes: Int? = null,

        @SerializedName("info")
        val info: String? = null,
        var isPlay : Boolean = false

) : Serializable
