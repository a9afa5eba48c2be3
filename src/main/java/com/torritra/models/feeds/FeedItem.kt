/*
 * Holds one feed entry parsed from JSON with Gson, covering ordinary posts, polls and introduction
 * templates in a single flat type. Each property is nullable and defaults to null, so a key absent
 * from the JSON stays null. Because every parameter has a default, Kotlin also generates a
 * no-argument constructor that Gson can use. Properties without a SerializedName, such as
 * primaryKeyID and position, are still matched by their field names. Implementing Serializable
 * lets an item go through Java serialization.
 */
package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization throws NotSerializableException unless the values held in image, likedBy and
 * option are also Serializable. The var properties can be changed in place, and equals and
 * hashCode include them, so an item stored in a HashSet or used as a map key can no longer be
 * found after one of them changes.
 */
data class FeedItem(
    val primaryKeyID: Int? = null,
    @SerializedName("localCreatedAt") val localCreatedAt: Long? = null,
    @SerializedName("videoSubType") val videoSubType: String? = null,
    @SerializedName("likedBy") val likedBy: List<LikedByItem>? = null,
    @SerializedName("likeCount") var likeCount: Int? = null,
    @SerializedName("video") val video: String? = null,
    @SerializedName("isActive") val isActive: Int? = null,
    @SerializedName("hbUserId") val hbUserId: Int? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("restLikeCount") val restLikeCount: Int? = null,
    @SerializedName("totalVotes") var totalVotes: Int? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("isApproved") val isApproved: String? = null,
    @SerializedName("info") val info: String? = null,
    @SerializedName("likes") val likes: Int? = null,
    @SerializedName("eventId") val eventId: Int? = null,
    @SerializedName("image") val image: Image? = null,
    @SerializedName("isPinned") val isPinned: Int? = null,
    @SerializedName("isLiked") var isLiked: Boolean? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("commentCount") val commentCount: Int? = null,
    @SerializedName("organiserId") val organiserId: Int? = null,
    @SerializedName("imageSubType") val imageSubType: String? = null,
    @SerializedName("feedType") val feedType: String? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("option") var option: List<OptionItem>? = null,
    @SerializedName("result") var result: HashMap<String, Double>? = null,
    @SerializedName("pollQuestion") val pollQuestion: String? = null,
    @SerializedName("pollType") val pollType: String? = null,
    @SerializedName("pollStartMilli") val pollStartMilli: Long? = null,
    @SerializedName("pollEndMilli") val pollEndMilli: Long? = null,
    @SerializedName("feed_introduction_template") val feedIntroductionTemplate: String? = null,
    @SerializedName("isTemplateType") val isTemplateType: String? = null,
    @SerializedName("introType") val introType: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("isIntrested") var isIntrested: String? = null,
    var position: Int? = null
) : Serializable
