package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * The question just asked; the qnaQuestion table keeps it.
 */
data class CreateQnAQuestionResponse(
    val id: Int? = null,
    @field:SerializedName("isAnonymous") val isAnonymous: Boolean? = null,
    @field:SerializedName("localCreatedAt") val localCreatedAt: Long? = null,
    @field:SerializedName("eventId") val eventId: Int? = null,
    @field:SerializedName("moduleType") val moduleType: String? = null,
    @field:SerializedName("organiserId") val organiserId: Int? = null,
    @field:SerializedName("showOnScreen") val showOnScreen: Boolean? = null,
    @field:SerializedName("comment") val comment: String? = null,
    @field:SerializedName("qnAQuestionId") val qnAQuestionId: String? = null,
    @field:SerializedName("isApproved") val isApproved: Boolean? = null,
    @field:SerializedName("isActive") val isActive: Boolean? = null,
    @field:SerializedName("userId") val userId: String? = null,
    @field:SerializedName("likes") val likes: Int? = null
)
