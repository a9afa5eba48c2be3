/*
 * Gson reads one page of a contest list into this, with the page count and the next tab.
 */
package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as JsonKey

data class ContestResponse(
        @field:JsonKey("nextTab")
        val nextTab: NextTab? = null,
        @field:JsonKey("totalPages")
        val totalPages: Int? = null,
        @field:JsonKey("list")
        val list: List<ContestListItem>? = null
)
