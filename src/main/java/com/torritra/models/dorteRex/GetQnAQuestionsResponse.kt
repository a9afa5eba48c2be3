package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other fields, isAnonymous defaults to false, not null.
 */
data class GetQnAQuestionsResponse(
    val id: Int?=null,
    @field:b_2("count")
    val count: Int?=null,
    @field:b_2("totalPages")
    val totalPages: Int?=null,
    @field:b_2("list")
    val list: List<ListItem?>?= null,
    @field:b_2("isAnonymous")
    val isAnonymous: Boolean? = false
)
