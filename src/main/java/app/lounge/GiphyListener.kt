package app.lounge

import android.view.View
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment

class GiphyListener(val host: GroupChatFragment) : GiphyDialogFragment.GifSelectionListener {

    override fun onGifSelected(
        media: Media,
        searchTerm: String?,
        selectedContentType: GPHContentType
    ) {
        // The chosen GIF is loaded by media id. Its container, toolbar and the send button become
        // visible (send shows for a GIF as for typed text), and the GIF view's background is hidden.
        host.binding.gifView.setMediaWithId(media.id)
        host.binding.gifContainer.visibility = View.VISIBLE
        host.binding.gifToolbar.visibility = View.VISIBLE
        host.binding.ivSend.visibility = View.VISIBLE
        host.binding.gifView.setBackgroundVisible(false)
    }

    /**
     * Dismissing without a selection leaves any shown GIF as it is.
     */
    override fun onDismissed(selectedContentType: GPHContentType) {

    }

    override fun didSearchTerm(term: String) {}
}
