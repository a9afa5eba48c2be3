package com.torritra.models.session

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A booth taking part in a session.
 */
data class ExhibitorsItem(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("profileImg") val profileImg: String = "",
    @field:SerializedName("exhibitorCode") val exhibitorCode: String? = null
) : Serializable
