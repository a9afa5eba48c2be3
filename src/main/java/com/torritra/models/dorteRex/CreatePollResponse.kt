package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * The poll just created; the poll table keeps it.
 */
data class CreatePollResponse(
    val id: Int? = null,
    @field:SerializedName("eventId") val eventId: Int? = null,
    @field:SerializedName("localCreatedAt") val localCreatedAt: Long? = null,
    @field:SerializedName("moduleType") val moduleType: String? = null,
    @field:SerializedName("pollType") val pollType: String? = null,
    @field:SerializedName("isActive") val isActive: String? = null,
    @field:SerializedName("isShowPollReuslt") val isShowPollReuslt: String? = null,
    @field:SerializedName("pollStatus") val pollStatus: String? = null,
    @field:SerializedName("isLive") val isLive: Boolean? = null,
    @field:SerializedName("organiserId") val organiserId: Int? = null,
    @field:SerializedName("pollStartMilli") val pollStartMilli: Long? = null,
    @field:SerializedName("sessionPollStatusType") val sessionPollStatusType: String? = null,
    @field:SerializedName("pollId") val pollId: String? = null,
    @field:SerializedName("pollQuestion") val pollQuestion: String? = null,
    @field:SerializedName("moduleId") val moduleId: String? = null,
    @field:SerializedName("option") val option: List<OptionItem>? = null,
    @field:SerializedName("pollEndMilli") val pollEndMilli: Long? = null,
    @field:SerializedName("user") val user: QnaQuestionUser? = null
)
