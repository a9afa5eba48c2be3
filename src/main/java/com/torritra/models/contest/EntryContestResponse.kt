/*
 * Gson reads entry counts and one page of contest items into this.
 */
package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The items arrive under the JSON key "feeds" but are read through the property named list.
 */
data class EntryContestResponse(
        @field:JsonKey("entries")
        val entries: Int? = null,
        @field:JsonKey("myEntries")
        val myEntries: Int? = null,
        @field:JsonKey("totalPages")
        val totalPages: Int? = null,
        @field:JsonKey("feeds")
        val list: List<ResponseContestItem>? = null
)
