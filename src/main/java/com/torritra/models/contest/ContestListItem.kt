/*
 * Describes one contest as Gson reads it from JSON, with every field nullable and defaulting to
 * null so that missing keys stay null. Being Serializable, an instance can be written whole
 * through Java serialization.
 */
package com.torritra.models.contest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The flags isWinnerDeclared and isAttachmentMandatory arrive as Int, not Boolean, and startMili
 * and endMili are Long values.
 */
data class ContestListItem(

        @SerializedName("isWinnerDeclared")
        val isWinnerDeclared: Int? = null,

        @SerializedName("endMili")
        val endMili: Long? = null,

        @SerializedName("attachmentType")
        val attachmentType: String? = null,

        @SerializedName("contestType")
        val contestType: String? = null,

        @SerializedName("feedCount")
        val feedCount: Int? = null,

        @SerializedName("startMili")
        val startMili: Long? = null,

        @SerializedName("banner")
        val banner: String? = null,

        @SerializedName("rules")
        val rules: String? = null,

        @SerializedName("_id")
        val id: String? = null,

        @SerializedName("contestName")
        val contestName: String? = null,

        @SerializedName("isAttachmentMandatory")
        val isAttachmentMandatory: Int? = null
) : Serializable
