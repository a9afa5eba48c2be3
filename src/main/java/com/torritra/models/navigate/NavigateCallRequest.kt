package com.torritra.models.navigate

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other models, source is mutable and defaults to an empty string.
 */
data class NavigateCallRequest(
    @b_2("source")
    var source: String? = ""
)
