package giphy.media

import app.gif.ErrorCallback
import com.giphy.sdk.core.network.response.ListMediaResponse

/**
 * Utility that processes [ListMediaResponse] before passing to wrapped callback.
 *
 * @param emojiEnabled Whether emoji is enabled; will add iek=true to media
 * @param textEnabled Whether text is enabled; will add itk=true to media
 * @param wrappedCallback function to pass to
 */
class MediaResponseProcessor(
    private val emojiEnabled: Boolean,
    private val textEnabled: Boolean,
    private val wrappedCallback: (ListMediaResponse?, Throwable?) -> Unit
) : ErrorCallback<ListMediaResponse> {

    /**
     * Tags every media item before forwarding. "rk" holds the response id, "iek" and "itk" hold
     * the emoji and text flags, and "pk" holds the list position. The response and error are
     * always forwarded, even when data or meta is null and nothing is tagged.
     */
    override fun onError(listMedia: ListMediaResponse?, errors: Throwable?) {
        // add request id to all media from response
        if (listMedia?.data != null && listMedia.meta != null) {
            listMedia.data!!.forEachIndexed { i, media ->
                val requestId = listMedia.meta!!.responseId
                // Each put needs an existing map, so a missing userDictionary is replaced by an
                // empty one first.
                media.userDictionary = media.userDictionary ?: HashMap()
                requestId?.let {
                    media.userDictionary?.run {
                        put("rk", it)
                    }
                }
                if (emojiEnabled) {
                    media.userDictionary = media.userDictionary ?: HashMap()
                    media.userDictionary?.run { put("iek", true.toString()) }
                }
                if (textEnabled) {
                    media.userDictionary = media.userDictionary ?: HashMap()
                    media.userDictionary?.run { put("itk", true.toString()) }
                }
                // Position counts from the page offset. With offset 20, the item at index 3 gets
                // "pk" = "23"; without pagination the offset is 0.
                val pos = i + (listMedia.pagination?.offset ?: 0)
                media.userDictionary = media.userDictionary ?: HashMap()
                media.userDictionary?.run { put("pk", pos.toString()) }
            }
        }

        wrappedCallback(listMedia, errors)
    }
}
