/*
 * Holds the result of a like action read by Gson: like state, count, flag and event update time,
 * all nullable strings.
 */
package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName

data class FeedLikeResponse(

  @SerializedName("isLike")
  val isLike: String? = null,

  @SerializedName("count")
  val count: String? = null,

  @SerializedName("flag")
  val flag: String? = null,

  @SerializedName("event_last_updated_at")
  val eventLastUpdatedAt: String? = null
)
