/*
 * Maps one speaker category from JSON through Gson. Every field is a nullable string that defaults
 * to null.
 */
package com.torritra.models.statecall

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Serializable lets it pass through Java serialization, since all its fields are strings.
 */
data class SpeakerCategory(
    @JsonKey("eventSectionId")
    val eventSectionId: String? = null,
    @JsonKey("eventSubsectionId")
    val eventSubsectionId: String? = null,
    @JsonKey("exhibitorCategoryName")
    val exhibitorCategoryName: String? = null,
    @JsonKey("orderIndex")
    val orderIndex: String? = null,
    @JsonKey("speakerCategoryId")
    val speakerCategoryId: String? = null,
    @JsonKey("speakerCategoryName")
    val speakerCategoryName: String? = null
):Serializable
