package com.torritra.models.session

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * A booth taking part in a session.
 */
data class ExhibitorsItem(
    @field:b_2("id") val id: String? = null,
    @field:b_2("name") val name: String? = null,
    @field:b_2("profileImg") val profileImg: String = "",
    @field:b_2("exhibitorCode") val exhibitorCode: String? = null
) : Serializable
