/*
 * Appends only the GalleryPicture entries of a non-empty incoming list to the fragment's
 * videoPictures; any other elements are dropped.
 */
package app.tortetia

import com.torritra.models.GalleryPicture

class ContestTagsAddedHandler(val fragment: CreateContestFragment) : (List<Any?>) -> Unit {

    override fun invoke(list: List<Any?>) {
        if (!list.isEmpty()) {
            fragment.videoPictures.addAll(list.filterIsInstance<GalleryPicture>())
        }
    }
}
