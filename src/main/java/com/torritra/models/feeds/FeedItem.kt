package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every property has a default, so the JVM also gets a no-argument constructor. Equality and
 * hashCode cover all constructor properties, including the mutable likeCount, isLiked, option,
 * result, isIntrested and position, so changing one changes the item's hash. Java serialization
 * succeeds only if each non-null property value is itself serializable.
 */
data class FeedItem(
    val primaryKeyID: Int? = null,
    @b_2("localCreatedAt") val localCreatedAt: Long? = null,
    @b_2("videoSubType") val videoSubType: String? = null,
    @b_2("likedBy") val likedBy: List<LikedByItem>? = null,
    @b_2("likeCount") var likeCount: Int? = null,
    @b_2("video") val video: String? = null,
    @b_2("isActive") val isActive: Int? = null,
    @b_2("hbUserId") val hbUserId: Int? = null,
    @b_2("createdAt") val createdAt: String? = null,
    @b_2("restLikeCount") val restLikeCount: Int? = null,
    @b_2("totalVotes") var totalVotes: Int? = null,
    @b_2("imageUrl") val imageUrl: String? = null,
    @b_2("isApproved") val isApproved: String? = null,
    @b_2("info") val info: String? = null,
    @b_2("likes") val likes: Int? = null,
    @b_2("eventId") val eventId: Int? = null,
    @b_2("image") val image: Image? = null,
    @b_2("isPinned") val isPinned: Int? = null,
    @b_2("isLiked") var isLiked: Boolean? = null,
    @b_2("userId") val userId: String? = null,
    @b_2("commentCount") val commentCount: Int? = null,
    @b_2("organiserId") val organiserId: Int? = null,
    @b_2("imageSubType") val imageSubType: String? = null,
    @b_2("feedType") val feedType: String? = null,
    @b_2("_id") val id: String? = null,
    @b_2("option") var option: List<OptionItem>? = null,
    @b_2("result") var result: HashMap<String, Double>? = null,
    @b_2("pollQuestion") val pollQuestion: String? = null,
    @b_2("pollType") val pollType: String? = null,
    @b_2("pollStartMilli") val pollStartMilli: Long? = null,
    @b_2("pollEndMilli") val pollEndMilli: Long? = null,
    @b_2("feed_introduction_template") val feedIntroductionTemplate: String? = null,
    @b_2("isTemplateType") val isTemplateType: String? = null,
    @b_2("introType") val introType: String? = null,
    @b_2("title") val title: String? = null,
    @b_2("description") val description: String? = null,
    @b_2("isIntrested") var isIntrested: String? = null,
    var position: Int? = null
) : Serializable
