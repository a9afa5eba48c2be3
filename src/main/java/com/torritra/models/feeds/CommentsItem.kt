/*
 * Maps one comment record from JSON through Gson: its text and id, the nested author, timestamps,
 * feed, event and contest ids, moderation fields and like data.
 */
package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName

/**
 * Activity comes under two keys: is_active as a String and isActive as an Int. Approval is typed
 * Any, so callers must check its runtime type. Only likes, answer and isLiked are var and can
 * change in place.
 */
data class CommentsItem(

  @SerializedName("reports")
  val reports: String? = null,

  @SerializedName("is_active")
  val isActiveValue: String? = null,

  @SerializedName("localCreatedAt")
  val localCreatedAt: Long? = null,

  @SerializedName("isActive")
  val isActive: Int? = null,

  @SerializedName("feed_screen")
  val feedScreen: String? = null,

  @SerializedName("createdAt")
  val createdAt: String? = null,

  @SerializedName("event_id")
  val eventId: String? = null,

  @SerializedName("feedId")
  val feedId: String? = null,

  @SerializedName("big_screen")
  val bigScreen: String? = null,

  @SerializedName("is_anonymous")
  val isAnonymous: String? = null,

  @SerializedName("__v")
  val V: Int? = null,

  @SerializedName("organiser_id")
  val organiserId: Int? = null,

  @SerializedName("comment")
  val comment: String? = null,

  @SerializedName("_id")
  val id: String? = null,

  @SerializedName("isApproved")
  val isApproved: Any? = null,

  @SerializedName("user")
  val user: UserResponseVo? = null,

  @SerializedName("likes")
  var likes: Int? = null,

  @SerializedName("answer")
  var answer: String? = "",

  @SerializedName("isLiked")
  var isLiked: String? = null,

  @SerializedName("contestId")
  val contestId: String? = null
)
