/*
 * Appends only the GalleryPicture entries of a non-empty incoming list to the fragment's
 * photoPictures; any other elements are dropped.
 */
package app.tortetia

import com.torritra.models.GalleryPicture

class ContestListAddedHandler(val fragment: CreateContestFragment) : (List<Any?>) -> Unit {

    override fun invoke(list: List<Any?>) {
        if (!list.isEmpty()) {
            fragment.photoPictures.addAll(list.filterIsInstance<GalleryPicture>())
        }
    }
}
