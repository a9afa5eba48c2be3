/*
 * Gson model for a paged list of Q&A questions.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * The unannotated id reads the JSON key id, and a missing isAnonymous key keeps its default of
 * false.
 */
data class GetQnAQuestionsResponse(
    val id: Int?=null,
    @field:SerializedName("count")
    val count: Int?=null,
    @field:SerializedName("totalPages")
    val totalPages: Int?=null,
    @field:SerializedName("list")
    val list: List<ListItem?>?= null,
    @field:SerializedName("isAnonymous")
    val isAnonymous: Boolean? = false
)
