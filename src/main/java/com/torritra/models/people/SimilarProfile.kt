/*
 * Holds a profile response parsed by Gson: a loosely typed mutual list plus recommended
 * MembersItem entries.
 */
package com.torritra.models.people

import com.google.gson.annotations.SerializedName
import com.torritra.models.dorteRex.MembersItem

data class SimilarProfile(
    @SerializedName("mutual")
    val mutual: List<Any?>? = null,
    @SerializedName("recomendedList")
    val recomendedList: List<MembersItem>? = null
)
