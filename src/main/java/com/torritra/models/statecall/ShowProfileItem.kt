/*
 * Maps one profile entry from JSON through Gson. All five fields are nullable strings defaulting
 * to null, including orderIndex.
 */
package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Serializable, with only string fields to write.
 */
data class ShowProfileItem(
    @JsonKey("memberGroupName")
    val memberGroupName: String? = null,

    @JsonKey("eventSectionId")
    val eventSectionId: String? = null,

    @JsonKey("orderIndex")
    val orderIndex: String? = null,

    @JsonKey("mongodbId")
    val mongodbId: String? = null,

    @JsonKey("eventSubsectionId")
    val eventSubsectionId: String? = null
): Serializable
