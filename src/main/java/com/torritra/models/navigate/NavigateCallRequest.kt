package com.torritra.models.navigate

import va.b_2

/**
 * Unlike the other models, source is mutable and defaults to an empty string.
 */
data class NavigateCallRequest(
    @b_2("source")
    var source: String? = ""
)
