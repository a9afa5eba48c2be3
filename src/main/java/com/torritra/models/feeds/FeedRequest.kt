/*
 * Carries the parameters for feed calls as one Gson-mapped body: paging, search input, feature
 * filters, and the ids and flags for likes, interest, deactivation, comments, reports, sorting and
 * poll votes. Every field is a nullable var that defaults to null, so callers build an empty
 * request and set only what a given call needs.
 */
package com.torritra.models.feeds

import kotlin.jvm.internal.DefaultConstructorMarker
import com.google.gson.annotations.SerializedName

/**
 * Paging has three keys, current_page, currentPage and page, each bound to its own field. With
 * Gson's default settings null fields are left out of the JSON, so only the keys a caller sets are
 * sent. The comment text goes under the key comment, not feedComment.
 */
data class FeedRequest(

    @SerializedName("current_page")
    var currentPage: Int? = null,

    @SerializedName("currentPage")
    var current_Page: Int? = null,

    @SerializedName("page")
    var page: Int? = null,


    @SerializedName("limit")
    var limit: Int? = null,

    @SerializedName("input")
    var input: String? = null,


    @SerializedName("feature")
    var feature: ArrayList<String>? = null,

    @SerializedName("feedId")
    var feedId: String? = null,

    @SerializedName("isLike")
    var isLike: String? = null,

    @SerializedName("interested")
    var interested: Boolean? =null,

    @SerializedName("deactivate")
    var deactivate: String? =null,

    @SerializedName("comment")
    var feedComment: String? = null,

    @SerializedName("reportType")
    var reportType: String? = null,

    @SerializedName("sorting")
    var sorting: Int? =null,

    @SerializedName("optionId")
    var optionId: String? = null,

    @SerializedName("pollType")
    var pollType: String? = null,

    @SerializedName("commentId")
    var commentId: String? = null


) {
    /** Java callers write Kotlin's all-defaults call out in full (16 nulls, the mask and the marker): every field takes its default. */
    @Suppress("UNUSED_PARAMETER")
    constructor(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?,
        defaults0: Int, marker: DefaultConstructorMarker?) : this()
}
