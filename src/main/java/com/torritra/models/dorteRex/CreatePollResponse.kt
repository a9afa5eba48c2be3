package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * The poll just created; the poll table keeps it.
 */
data class CreatePollResponse(
    val id: Int? = null,
    @field:b_2("eventId") val eventId: Int? = null,
    @field:b_2("localCreatedAt") val localCreatedAt: Long? = null,
    @field:b_2("moduleType") val moduleType: String? = null,
    @field:b_2("pollType") val pollType: String? = null,
    @field:b_2("isActive") val isActive: String? = null,
    @field:b_2("isShowPollReuslt") val isShowPollReuslt: String? = null,
    @field:b_2("pollStatus") val pollStatus: String? = null,
    @field:b_2("isLive") val isLive: Boolean? = null,
    @field:b_2("organiserId") val organiserId: Int? = null,
    @field:b_2("pollStartMilli") val pollStartMilli: Long? = null,
    @field:b_2("sessionPollStatusType") val sessionPollStatusType: String? = null,
    @field:b_2("pollId") val pollId: String? = null,
    @field:b_2("pollQuestion") val pollQuestion: String? = null,
    @field:b_2("moduleId") val moduleId: String? = null,
    @field:b_2("option") val option: List<OptionItem>? = null,
    @field:b_2("pollEndMilli") val pollEndMilli: Long? = null,
    @field:b_2("user") val user: QnaQuestionUser? = null
)
