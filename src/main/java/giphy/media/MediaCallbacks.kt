package giphy.media

import app.gif.ErrorCallback
import com.giphy.sdk.core.network.response.ListMediaResponse

/**
 * Builds callbacks that tag media before handing the response on.
 */
object MediaCallbacks {

    /**
     * Wraps the provided callback with a callback that modifies the [ListMediaResponse] before sending it to the provided callback.
     *
     * Attaches metadata about the `responseId` from the corresponding search response, `emojiEnabled`, `textEnabled` and the position of content in the list.
     *
     * @param callback  callback that will be attached to
     * @param emojiEnabled set to true if the `callback` should mark media as emoji
     * @param textEnabled set to true if the `callback` should enable text in media
     * @return new [ErrorCallback] that calls the provided callback once it has modified the response
     */
    fun wrap(
        callback: ErrorCallback<ListMediaResponse>,
        emojiEnabled: Boolean = false,
        textEnabled: Boolean = false
    ): ErrorCallback<ListMediaResponse> {
        // With both flags left at false, only "rk" and "pk" are added to each media item.
        return MediaResponseProcessor(emojiEnabled, textEnabled) { response, e -> callback.onError(response, e) }
    }
}
