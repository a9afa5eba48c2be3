package com.torritra.models.feeds

import kotlin.jvm.internal.DefaultConstructorMarker
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable and defaults to null, so each call sets only what it needs. Paging
 * has three distinct keys: current_page, currentPage and page.
 */
data class FeedRequest(

    @b_2("current_page")
    var currentPage: Int? = null,

    @b_2("currentPage")
    var current_Page: Int? = null,

    @b_2("page")
    var page: Int? = null,


    @b_2("limit")
    var limit: Int? = null,

    @b_2("input")
    var input: String? = null,


    @b_2("feature")
    var feature: ArrayList<String>? = null,

    @b_2("feedId")
    var feedId: String? = null,

    @b_2("isLike")
    var isLike: String? = null,

    @b_2("interested")
    var interested: Boolean? =null,

    @b_2("deactivate")
    var deactivate: String? =null,

    @b_2("comment")
    var feedComment: String? = null,

    @b_2("reportType")
    var reportType: String? = null,

    @b_2("sorting")
    var sorting: Int? =null,

    @b_2("optionId")
    var optionId: String? = null,

    @b_2("pollType")
    var pollType: String? = null,

    @b_2("commentId")
    var commentId: String? = null


) {
    /** Java callers write Kotlin's all-defaults call out in full (16 nulls, the mask and the marker): every field takes its default. */
    @Suppress("UNUSED_PARAMETER")
    constructor(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?,
        defaults0: Int, marker: DefaultConstructorMarker?) : this()
}
