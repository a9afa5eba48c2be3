package giphy.media

import com.giphy.sdk.core.models.Media

/**
 * Lets media lists page in more content and look up the item at a position.
 */
interface MediaAdapter {
    /**
     * Allows for adapters to load more data.
     *
     * @param position position in the list
     * @param callback to be called when additional requests should be made to retrieve content.
     */
    fun tryLoadMore(position: Int, callback: () -> Unit): Boolean

    /**
     * used primarily to get the Media object for the given position
     */
    fun getMedia(position: Int): Media?
}
