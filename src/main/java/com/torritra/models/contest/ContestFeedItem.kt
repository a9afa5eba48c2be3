package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every field defaults to null, so a missing value stays null rather than failing. isPlay is the
 * only mutable field and defaults to false; as a data class property it takes part in equals, so
 * two otherwise identical items differ once it changes.
 */
data class ContestFeedItem(

        @b_2("image")
        val image: Image? = null,

        @b_2("localCreatedAt")
        val localCreatedAt: Long? = null,

        @b_2("isLiked")
        val isLiked: String? = null,

        @b_2("description")
        val description: String? = null,

        @b_2("video")
        val video: String? = null,

        @b_2("createdAt_milli")
        val createdAtMilli: Long? = null,

        @b_2("title")
        val title: String? = null,

        @b_2("commentCount")
        val commentCount: Int? = null,

        @b_2("contestId")
        val contestId: String? = null,

        @b_2("createdAt")
        val createdAt: String? = null,

        @b_2("feedType")
        val feedType: String? = null,

        @b_2("imageUrl")
        val imageUrl: String? = null,

        @b_2("_id")
        val id: String? = null,

        @b_2("video_sub_type")
        val videoSubType: String? = null,

        @b_2("user")
        val user: User? = null,

        @b_2("likes")
        val likes: Int? = null,

        @b_2("info")
        val info: String? = null,
        var isPlay : Boolean = false

) : Serializable
