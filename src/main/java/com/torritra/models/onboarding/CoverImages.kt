package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data class that holds response of cover images.
 *
 * @property images list of [CoverImage]
 */
data class CoverImages(
    @field:b_2("images")
    val images: ArrayList<CoverImage>? = null
)
