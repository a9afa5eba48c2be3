package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field, count included, is a nullable String; parse count before doing arithmetic.
 */
data class FeedLikeResponse(

  @b_2("isLike")
  val isLike: String? = null,

  @b_2("count")
  val count: String? = null,

  @b_2("flag")
  val flag: String? = null,

  @b_2("event_last_updated_at")
  val eventLastUpdatedAt: String? = null
)
