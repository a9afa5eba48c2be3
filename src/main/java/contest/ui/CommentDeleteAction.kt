/*
 * Handles the buttons of a comment delete prompt: cancel does nothing. Confirm sends a delete
 * request through the fragment's feed view model and, once per pending reload, attaches a
 * ResponseObserver to the delete response.
 */
package contest.ui

import android.content.Context
import app.clicks.ResponseObserver
import app.tortetia.ContestDetailFragment
import com.torritra.di.Store
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.feeds.FeedRequest
import io.agora.rtc.R
import callbacks.AlertDialogClickCallback
import app.ui.AppPrefs

class CommentDeleteAction(
    val fragment : ContestDetailFragment,
    val comment : ResponseContestItem,
    val position : Int) : AlertDialogClickCallback {

    override fun onNegativeClick() {
    }

    override fun onPositiveClick() {
        val cmntItem : ResponseContestItem = comment
        val cmntPos : Int =  position
        // The comment must have an id, and requireContext also throws if the fragment is detached.
        val _id= cmntItem.id!!
        val context: Context = fragment.requireContext()
        // Create the shared preferences holder on first use
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.preferences = context.getSharedPreferences(
                "TORRITRA_APP_" + context.getString(R.string.app_name) + '_' + Store.preferenceSuffix, 0)
        }
        // Saved on every confirm, unlike the observer below, which is built only once with the
        // position of the first delete.
        AppPrefs.instance?.putInt("itemPosition", cmntPos)
        val postBody = FeedRequest()
        postBody.feedId = fragment.contestItem?.id
        postBody.commentId = _id
        val payload = Payload(postBody)
        val req = Request(payload)
        fragment.getFeedViewModel().deleteComment(req)

        // reloadPending stops a second observer from being added for the same view lifecycle.
        if(!fragment.reloadPending) {
            fragment.reloadPending = true
            fragment.getFeedViewModel().deleteCommentResponse.observe(fragment.viewLifecycleOwner,
                ResponseObserver(fragment, cmntPos))
        }
    }

}
