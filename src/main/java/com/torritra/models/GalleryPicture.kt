package com.torritra.models

/**
 * One image or video of the device gallery, by its content URI; "" is the camera tile.
 */
data class GalleryPicture(
    val path: String = ""
)
