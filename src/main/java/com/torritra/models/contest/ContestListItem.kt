package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Every field may be null. isWinnerDeclared and isAttachmentMandatory are Int, not Boolean, so
 * callers compare them as numbers. The Serializable instances hold no mutable fields.
 */
data class ContestListItem(

        @b_2("isWinnerDeclared")
        val isWinnerDeclared: Int? = null,

        @b_2("endMili")
        val endMili: Long? = null,

        @b_2("attachmentType")
        val attachmentType: String? = null,

        @b_2("contestType")
        val contestType: String? = null,

        @b_2("feedCount")
        val feedCount: Int? = null,

        @b_2("startMili")
        val startMili: Long? = null,

        @b_2("banner")
        val banner: String? = null,

        @b_2("rules")
        val rules: String? = null,

        @b_2("_id")
        val id: String? = null,

        @b_2("contestName")
        val contestName: String? = null,

        @b_2("isAttachmentMandatory")
        val isAttachmentMandatory: Int? = null
) : Serializable
