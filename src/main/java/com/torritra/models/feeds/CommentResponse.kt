/*
 * Holds one page of comments from a JSON response, read by Gson, with the total count, paging
 * fields and an anonymity flag.
 */
package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName

/**
 * The page count is read from two keys, totalPages and total_pages, so either spelling in the JSON
 * fills a field.
 */
data class CommentResponse(
  @SerializedName("total")
  val total: Int? = null,

  @SerializedName("comments")
  val comments: List<CommentsItem>? = null,

  @SerializedName("totalPages")
  val totalPages: Int? = null,

  @SerializedName("total_pages")
  val total_pages: Int? = null,

  @SerializedName("currentPage")
  val currentPage: Int? = null,

  @SerializedName("isAnonymous")
  val isAnonymous: Boolean? = false
)
