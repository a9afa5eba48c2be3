package com.torritra.models.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Data class that holds response of cover images.
 *
 * @property images list of [CoverImage]
 */
data class CoverImages(
    @field:SerializedName("images")
    val images: ArrayList<CoverImage>? = null
)
