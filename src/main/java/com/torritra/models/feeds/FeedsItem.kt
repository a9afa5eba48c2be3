package com.torritra.models.feeds

import kotlin.jvm.internal.DefaultConstructorMarker
import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so any field can be absent and callers must
 * handle null. Only primaryKeyID and position lack the b_2 annotation. Equality and hashCode cover
 * all constructor properties, including the mutable likeCount, isLiked, commentCount and position,
 * so changing one changes the hash. Java serialization fails at run time if any non-null property
 * value is not itself Serializable.
 */
data class FeedsItem(
    val primaryKeyID: Int? = null,

    @b_2("localCreatedAt")
    val localCreatedAt: Long? = null,

    @b_2("videoSubType")
    val videoSubType: String? = null,

    @b_2("likedBy")
    val likedBy: List<LikedByItem>? = null,

    @b_2("likeCount")
    var likeCount: Int? = null,

    @b_2("video")
    val video: String? = null,

    @b_2("isActive")
    val isActive: Int? = null,

    @b_2("hbUserId")
    val hbUserId: Int? = null,

    @b_2("createdAt")
    val createdAt: String? = null,

    @b_2("restLikeCount")
    val restLikeCount: Int? = null,

    @b_2("totalVotes")
    var totalVotes: Int? = null,

    @b_2("imageUrl")
    val imageUrl: String? = null,

    @b_2("isApproved")
    val isApproved: String? = null,

    @b_2("info")
    val info: String? = null,

    @b_2("likes")
    val likes: Int? = null,

    @b_2("eventId")
    val eventId: Int? = null,

    @b_2("image")
    val image: Image? = null,

    @b_2("isPinned")
    val isPinned: Int? = null,

    @b_2("isLiked")
    var isLiked: Boolean? = null,

    @b_2("userId")
    val userId: UserId? = null,

    @b_2("commentCount")
    var commentCount: Int? = null,

    @b_2("organiserId")
    val organiserId: Int? = null,

    @b_2("imageSubType")
    val imageSubType: String? = null,

    @b_2("feedType")
    val feedType: String? = null,

    @b_2("_id")
    val id: String? = null,

    @b_2("interested")
    val interested: List<LikedByItem>? = null,

    // poll
    @b_2("option")
    var option: List<OptionItem>? = null,

    @b_2("result")
    var result: HashMap<String, Double>? = null,

    @b_2("pollQuestion")
    val pollQuestion: String? = null,

    @b_2("pollType")
    val pollType: String? = null,

    @b_2("pollStartMilli")
    val pollStartMilli: Long? = null,

    @b_2("pollEndMilli")
    val pollEndMilli: Long? = null,

    @b_2("feed_introduction_template")
    val feedIntroductionTemplate: String? = null,

    @b_2("isTemplateType")
    val isTemplateType: String? = null,

    @b_2("introType")
    val introType: String? = null,

    @b_2("title")
    val title: String? = null,

    @b_2("description")
    val description: String? = null,

    @b_2("isIntrested")
    var isIntrested: String? = null,

    var position: Int? = null,
): Serializable {
    /** Java callers write Kotlin's all-defaults call out in full (39 nulls, two masks and the marker): every field takes its default. */
    @Suppress("UNUSED_PARAMETER")
    constructor(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?, p16: Any?, p17: Any?, p18: Any?, p19: Any?, p20: Any?, p21: Any?, p22: Any?, p23: Any?, p24: Any?, p25: Any?, p26: Any?, p27: Any?, p28: Any?, p29: Any?, p30: Any?, p31: Any?, p32: Any?, p33: Any?, p34: Any?, p35: Any?, p36: Any?, p37: Any?, p38: Any?,
        defaults0: Int, defaults1: Int, marker: DefaultConstructorMarker?) : this()
}
