package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName

/**
 * A moderator's picture file names: thumbnail and original.
 */
data class ExhibitorDetailProfilePicture(
    @field:SerializedName("thumb") val thumb: String? = null,
    @field:SerializedName("orignal") val orignal: String? = null
)
