/*
 * Mutable Gson request body shared by several question, answer, vote and comment calls; a caller
 * sets only the fields its call needs and leaves the rest null.
 */
package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? are serialized from whatever runtime value is assigned, such as a number or
 * string. With default Gson settings, null fields are left out of the JSON. "currentPage" and
 * "current_page" are separate keys, so setting one does not set the other.
 */
data class QnARequest(
    @SerializedName("moduleType")
    var moduleType: String? = null,

    @SerializedName("question")
    var question: String? = null,

    @SerializedName("moduleId")
    var moduleId: Any? = null,

    @SerializedName("isAnonymous")
    var isAnonymous: Any? = null,

    @SerializedName("questionId")
    var questionId: String? = null,

    @SerializedName("answer")
    var answer: String? = null,

    @SerializedName("action")
    var action: Int? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("sort")
    var sort: Int? = null,

    @SerializedName("limit")
    var limit: Int? = null,

    @SerializedName("currentPage")
    var currentPage: Int? = null,

    @SerializedName("isUpvote")
    var isUpvote: Any? = null,

    @SerializedName("feedId")
    var feedId: Any? = null,

    @SerializedName("agenda_id")
    var agenda_id: Any? = null,

    @SerializedName("current_page")
    var current_page: Any? = null,

    @SerializedName("commentId")
    var commentId: Any? = null,

    @SerializedName("channelId")
    var channelId: Any? = null
)
