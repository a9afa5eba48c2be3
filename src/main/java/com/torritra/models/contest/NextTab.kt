/*
 * Holds three nullable integer counts, ongoing, ended and upcoming, read by Gson.
 */
package com.torritra.models.contest

import com.google.gson.annotations.SerializedName

data class NextTab(
    @SerializedName("ongoing")
    val ongoing: Int? = null,
    @SerializedName("ended")
    val ended: Int? = null,
    @SerializedName("upcoming")
    val upcoming: Int? = null
)
