/*
 * Holds one contest feed entry as Gson maps it from JSON; each field is matched through its key
 * annotation. Every constructor parameter has a default, so keys missing from the JSON leave
 * nulls, and isPlay starts false. The var fields can be changed locally after parsing, and
 * Serializable lets instances go through Java serialization.
 */
package com.torritra.models.contest

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Flags are typed unevenly: isActive, isLiked, isApproved and isAnonymous are strings, while
 * isWinner, isDeleted and isShortlisted are Int, so compare each against the matching type. isPlay
 * and position have no key annotation, so Gson matches them by their field names; they are still
 * in the constructor, so changing them alters equals and hashCode.
 */
data class ResponseContestItem(

    @field:JsonKey("shortlistPosition")
    val shortlistPosition: Int? = null,

    @field:JsonKey("is_active")
    val isActive: String? = null,

    @field:JsonKey("localCreatedAt")
    var localCreatedAt: Long? = null,

    @field:JsonKey("isLiked")
    var isLiked: String? = null,

    @field:JsonKey("feed_screen")
    val feedScreen: String? = null,

    @field:JsonKey("isWinner")
    val isWinner: Int? = null,

    @field:JsonKey("contestId")
    val contestId: String? =  null,

    @field:JsonKey("createdAt")
    var createdAt: String? = null,

    @field:JsonKey("event_id")
    val eventId: Int? = null,

    @field:JsonKey("isDeleted")
    var isDeleted: Int? = null,

    @field:JsonKey("feedId")
    var feedId: String? = null,

    @field:JsonKey("big_screen")
    val bigScreen: String? = null,

    @field:JsonKey("is_anonymous")
    val isAnonymous: String? = null,

    @field:JsonKey("__v")
    val V: Int? = null,

    @field:JsonKey("organiser_id")
    val organiserId: Int? = null,

    @field:JsonKey("reportCount")
    val reportCount: Int? = null,

    @field:JsonKey("comment")
    var comment: String? = null,

    @field:JsonKey("_id")
    var id: String? = null,

    @field:JsonKey("isShortlisted")
    val isShortlisted: Int? = null,

    @field:JsonKey("entryPoint")
    val entryPoint: Int? = null,

    @field:JsonKey("isApproved")
    var isApproved: String? = null,

    @field:JsonKey("user")
    var user: UserData? = null,

    @field:JsonKey("likes")
    var likes: Int? = null,

    @field:JsonKey("image")
    val image: Image? = null,

    @field:JsonKey("description")
    val description: String? = null,

    @field:JsonKey("video")
    val video: String? = null,

    @field:JsonKey("createdAt_milli")
    val createdAtMilli: Long? = null,

    @field:JsonKey("title")
    val title: String? = null,

    @field:JsonKey("commentCount")
    var commentCount: Int? = null,

    @field:JsonKey("feedType")
    val feedType: String? = null,

    @field:JsonKey("imageUrl")
    val imageUrl: String? = null,

    @field:JsonKey("video_sub_type")
    val videoSubType: String? = null,

    @field:JsonKey("info")
    val info: String? = null,

    var isPlay: Boolean = false,
    var position: Int? = null
) : Serializable {
    /** The comment screen's count update, called as the setter it reads like. */
    fun setCommentCount(count: Int) {
        // The Int parameter is non-null, so this path can never reset commentCount to null; it
        // writes the same property as a direct assignment would.
        commentCount = count
    }
}
