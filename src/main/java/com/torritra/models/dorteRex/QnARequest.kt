package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, and the Any? fields take a value of any type. currentPage and
 * current_page are separate properties under separate keys, so setting one leaves the other null.
 */
data class QnARequest(
    @b_2("moduleType")
    var moduleType: String? = null,

    @b_2("question")
    var question: String? = null,

    @b_2("moduleId")
    var moduleId: Any? = null,

    @b_2("isAnonymous")
    var isAnonymous: Any? = null,

    @b_2("questionId")
    var questionId: String? = null,

    @b_2("answer")
    var answer: String? = null,

    @b_2("action")
    var action: Int? = null,

    @b_2("status")
    var status: Int? = null,

    @b_2("sort")
    var sort: Int? = null,

    @b_2("limit")
    var limit: Int? = null,

    @b_2("currentPage")
    var currentPage: Int? = null,

    @b_2("isUpvote")
    var isUpvote: Any? = null,

    @b_2("feedId")
    var feedId: Any? = null,

    @b_2("agenda_id")
    var agenda_id: Any? = null,

    @b_2("current_page")
    var current_page: Any? = null,

    @b_2("commentId")
    var commentId: Any? = null,

    @b_2("channelId")
    var channelId: Any? = null
)
