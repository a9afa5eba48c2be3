package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * The question just asked; the qnaQuestion table keeps it.
 */
data class CreateQnAQuestionResponse(
    val id: Int? = null,
    @field:b_2("isAnonymous") val isAnonymous: Boolean? = null,
    @field:b_2("localCreatedAt") val localCreatedAt: Long? = null,
    @field:b_2("eventId") val eventId: Int? = null,
    @field:b_2("moduleType") val moduleType: String? = null,
    @field:b_2("organiserId") val organiserId: Int? = null,
    @field:b_2("showOnScreen") val showOnScreen: Boolean? = null,
    @field:b_2("comment") val comment: String? = null,
    @field:b_2("qnAQuestionId") val qnAQuestionId: String? = null,
    @field:b_2("isApproved") val isApproved: Boolean? = null,
    @field:b_2("isActive") val isActive: Boolean? = null,
    @field:b_2("userId") val userId: String? = null,
    @field:b_2("likes") val likes: Int? = null
)
