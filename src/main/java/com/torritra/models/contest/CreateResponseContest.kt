/*
 * Gson reads the result of creating a contest entry into this, with moderation, an update time, a
 * flag and a comment.
 */
package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * A key that is missing from the JSON leaves its property null, including the nested comment.
 */
data class CreateResponseContest(
        @field:JsonKey("is_moderated")
        val isModerated: String? = null,
        @field:JsonKey("event_last_updated_at")
        val eventLastUpdatedAt: Int? = null,
        @field:JsonKey("flag")
        val flag: Int? = null,

        @field:JsonKey("comment")
        val comment: Comment? = null,
)
