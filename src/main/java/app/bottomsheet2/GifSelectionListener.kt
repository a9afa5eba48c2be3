/*
 * Reacts to a GIF picked in the Giphy dialog by loading that media id into the fragment's gifView.
 * It then shows the selection and preview views and hides the view's background. Search terms and
 * dismissal are ignored.
 */
package app.bottomsheet2

import android.view.View
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment

class GifSelectionListener(
    private val chatConversationFragment: ChatConversationFragment
) : GiphyDialogFragment.GifSelectionListener {
    override fun onGifSelected(gif: Media, query: String?, selectedContentType: GPHContentType) {

        // The load callback is empty, so nothing here waits on the load or checks whether it
        // worked.
        chatConversationFragment.fragmentBinding.gifView.setMediaWithId(gif.id, onCallback = { })

        chatConversationFragment.fragmentBinding.gifSelectionLayout.gifSelectionView.visibility = View.VISIBLE
        chatConversationFragment.fragmentBinding.gifPreviewView.visibility = View.VISIBLE
        chatConversationFragment.fragmentBinding.gifView.setBackgroundVisible(false)

    }

    override fun didSearchTerm(term: String) {

    }

    override fun onDismissed(selectedContentType: GPHContentType) {

    }
}
