/*
 * Gson model for a paged list of Q&A vote entries.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * The list key and the items key both hold QNAVoteListItem entries, which are kept in separate
 * properties.
 */
data class GetQnAVoteListResponse(
    val id: Int?=null,
    @field:SerializedName("total")
    val total: Int?=null,
    @field:SerializedName("totalPages")
    val totalPages: Int?=null,
    @field:SerializedName("list")
    val list: List<QNAVoteListItem?>?= null,
    @field:SerializedName("items")
    val sessionQnAVoteList: List<QNAVoteListItem?>?= null
)
