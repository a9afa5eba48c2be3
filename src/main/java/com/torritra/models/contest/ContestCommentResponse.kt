package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as b_2

/**
 * The comment defaults to null, so callers must handle its absence.
 */
data class ContestCommentResponse(
    @field:b_2("comment") val comment: ContestCommentItem? = null
)
