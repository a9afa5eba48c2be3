package app.result

import com.torritra.models.GalleryPicture

/** Receives taps on GalleryAdapter cells: a picture, or one of the add-picture slots. */
interface ActivityResultHandler {
    fun onPictureClick(picture: GalleryPicture)

    fun onAddPictureClick()
}
