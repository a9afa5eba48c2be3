package com.torritra.models.dorteRex

import com.google.gson.annotations.SerializedName as b_2

/**
 * A moderator's picture file names: thumbnail and original.
 */
data class ExhibitorDetailProfilePicture(
    @field:b_2("thumb") val thumb: String? = null,
    @field:b_2("orignal") val orignal: String? = null
)
