package giphy.media

import android.view.View
import com.giphy.sdk.core.models.Media

/**
 * Interface that allows binding to media.
 */
interface MediaViewBinder {
    /**
     * Binds to the given media
     *
     * @param position position of the media in the list
     * @param media field of the media to be bound to
     * @param view view to bind to
     * @param aspectRatio aspect ratio to be used by view
     */
    fun bindView(position: Int, media: Media?, view: View, aspectRatio: Float)

    /**
     * Resets the view state.
     */
    fun reset()
}
