/*
 * Holds one list entry mapped to and from JSON by Gson, combining a user, answer, comment and like
 * count with local selection and timestamp state; only isAnonymous is non-nullable.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these defaults; isApproved, typed Any, takes whatever JSON type arrives.
 */
data class ListItem(

    @JsonKey("localCreatedAt") var localCreatedAt: Long? = null,
    @JsonKey("isSelected") var isSelected: Boolean? = false,
    @JsonKey("moduleType") val moduleType: String? = "",
    @JsonKey("isLiked") var isLiked: String? = "",
    @JsonKey("userId") var userId: String? = null,
    @JsonKey("event_id") var eventId: Int? = null,
    @JsonKey("answer") var answer: String? = "",
    @JsonKey("organiser_id") var organiserId: Int? = null,
    @JsonKey("showOnScreen") var showOnScreen: Int? = null,
    @JsonKey("comment") var comment: String? = "",
    @JsonKey("_id") var id: String? = null,
    @JsonKey("isApproved") var isApproved: Any? = null,
    @JsonKey("user") var user: QnaQuestionUser? = QnaQuestionUser(),
    @JsonKey("likes") var likes: Int? = null,
    @JsonKey("isAnonymous") var isAnonymous: String = ""
)
