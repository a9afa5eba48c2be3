package com.torritra.models.feeds

import kotlin.jvm.internal.DefaultConstructorMarker
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so any field can be absent and callers must
 * handle null. Only primaryKeyID and position lack the SerializedName annotation. Equality and hashCode cover
 * all constructor properties, including the mutable likeCount, isLiked, commentCount and position,
 * so changing one changes the hash. Java serialization fails at run time if any non-null property
 * value is not itself Serializable.
 */
data class FeedsItem(
    val primaryKeyID: Int? = null,

    @SerializedName("localCreatedAt")
    val localCreatedAt: Long? = null,

    @SerializedName("videoSubType")
    val videoSubType: String? = null,

    @SerializedName("likedBy")
    val likedBy: List<LikedByItem>? = null,

    @SerializedName("likeCount")
    var likeCount: Int? = null,

    @SerializedName("video")
    val video: String? = null,

    @SerializedName("isActive")
    val isActive: Int? = null,

    @SerializedName("hbUserId")
    val hbUserId: Int? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("restLikeCount")
    val restLikeCount: Int? = null,

    @SerializedName("totalVotes")
    var totalVotes: Int? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("isApproved")
    val isApproved: String? = null,

    @SerializedName("info")
    val info: String? = null,

    @SerializedName("likes")
    val likes: Int? = null,

    @SerializedName("eventId")
    val eventId: Int? = null,

    @SerializedName("image")
    val image: Image? = null,

    @SerializedName("isPinned")
    val isPinned: Int? = null,

    @SerializedName("isLiked")
    var isLiked: Boolean? = null,

    @SerializedName("userId")
    val userId: UserId? = null,

    @SerializedName("commentCount")
    var commentCount: Int? = null,

    @SerializedName("organiserId")
    val organiserId: Int? = null,

    @SerializedName("imageSubType")
    val imageSubType: String? = null,

    @SerializedName("feedType")
    val feedType: String? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("interested")
    val interested: List<LikedByItem>? = null,

    // poll
    @SerializedName("option")
    var option: List<OptionItem>? = null,

    @SerializedName("result")
    var result: HashMap<String, Double>? = null,

    @SerializedName("pollQuestion")
    val pollQuestion: String? = null,

    @SerializedName("pollType")
    val pollType: String? = null,

    @SerializedName("pollStartMilli")
    val pollStartMilli: Long? = null,

    @SerializedName("pollEndMilli")
    val pollEndMilli: Long? = null,

    @SerializedName("feed_introduction_template")
    val feedIntroductionTemplate: String? = null,

    @SerializedName("isTemplateType")
    val isTemplateType: String? = null,

    @SerializedName("introType")
    val introType: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("isIntrested")
    var isIntrested: String? = null,

    var position: Int? = null,
): Serializable {
    /** Java callers write Kotlin's all-defaults call out in full (39 nulls, two masks and the marker): every field takes its default. */
    @Suppress("UNUSED_PARAMETER")
    constructor(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?, p16: Any?, p17: Any?, p18: Any?, p19: Any?, p20: Any?, p21: Any?, p22: Any?, p23: Any?, p24: Any?, p25: Any?, p26: Any?, p27: Any?, p28: Any?, p29: Any?, p30: Any?, p31: Any?, p32: Any?, p33: Any?, p34: Any?, p35: Any?, p36: Any?, p37: Any?, p38: Any?,
        defaults0: Int, defaults1: Int, marker: DefaultConstructorMarker?) : this()
}
