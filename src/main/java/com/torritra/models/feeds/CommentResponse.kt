package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName as b_2

/**
 * Page counts come as totalPages and total_pages; either may be null, so check both.
 */
data class CommentResponse(
  @b_2("total")
  val total: Int? = null,

  @b_2("comments")
  val comments: List<CommentsItem>? = null,

  @b_2("totalPages")
  val totalPages: Int? = null,

  @b_2("total_pages")
  val total_pages: Int? = null,

  @b_2("currentPage")
  val currentPage: Int? = null,

  @b_2("isAnonymous")
  val isAnonymous: Boolean? = false
)
