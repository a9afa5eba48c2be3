package com.torritra.models.feeds

import com.google.gson.annotations.SerializedName as b_2

/**
 * Active state has two fields, isActiveValue as a String and isActive as an Int. isApproved is
 * typed Any, so callers must check its type. likes, answer and isLiked are var so they can be
 * updated in place.
 */
data class CommentsItem(

  @b_2("reports")
  val reports: String? = null,

  @b_2("is_active")
  val isActiveValue: String? = null,

  @b_2("localCreatedAt")
  val localCreatedAt: Long? = null,

  @b_2("isActive")
  val isActive: Int? = null,

  @b_2("feed_screen")
  val feedScreen: String? = null,

  @b_2("createdAt")
  val createdAt: String? = null,

  @b_2("event_id")
  val eventId: String? = null,

  @b_2("feedId")
  val feedId: String? = null,

  @b_2("big_screen")
  val bigScreen: String? = null,

  @b_2("is_anonymous")
  val isAnonymous: String? = null,

  @b_2("__v")
  val V: Int? = null,

  @b_2("organiser_id")
  val organiserId: Int? = null,

  @b_2("comment")
  val comment: String? = null,

  @b_2("_id")
  val id: String? = null,

  @b_2("isApproved")
  val isApproved: Any? = null,

  @b_2("user")
  val user: UserResponseVo? = null,

  @b_2("likes")
  var likes: Int? = null,

  @b_2("answer")
  var answer: String? = "",

  @b_2("isLiked")
  var isLiked: String? = null,

  @b_2("contestId")
  val contestId: String? = null
)
