package com.torritra.models.contest

import com.google.gson.annotations.SerializedName as b_2

/**
 * Three nullable counts; a null count is distinct from a count of zero.
 */
data class NextTab(
    @b_2("ongoing")
    val ongoing: Int? = null,
    @b_2("ended")
    val ended: Int? = null,
    @b_2("upcoming")
    val upcoming: Int? = null
)
