package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * sessionQnAVoteList reads the "items" key yet shares list's item type.
 */
data class GetQnAVoteListResponse(
    val id: Int?=null,
    @field:b_2("total")
    val total: Int?=null,
    @field:b_2("totalPages")
    val totalPages: Int?=null,
    @field:b_2("list")
    val list: List<QNAVoteListItem?>?= null,
    @field:b_2("items")
    val sessionQnAVoteList: List<QNAVoteListItem?>?= null
)
