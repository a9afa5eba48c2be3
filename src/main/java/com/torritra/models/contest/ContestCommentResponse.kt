/*
 * Wraps a single ContestCommentItem under the JSON key "comment"; null if absent.
 */
package com.torritra.models.contest

import com.google.gson.annotations.SerializedName

data class ContestCommentResponse(
    @field:SerializedName("comment") val comment: ContestCommentItem? = null
)
