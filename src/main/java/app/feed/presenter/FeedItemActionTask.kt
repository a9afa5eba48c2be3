/*
 * Handles the buttons of a confirmation dialog for one feed item, and only the positive button
 * does anything. It saves the item's position to preferences, sends a deactivation request through
 * the fragment's view model, and registers a result observer on the fragment once.
 */
package app.feed.presenter

import callbacks.AlertDialogClickCallback
import com.torritra.di.Store
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedsItem
import io.agora.rtc.R
import app.network.isNetworkConnected
import app.ui.AppPrefs

// Deactivates the feed item once the dialog is confirmed
class FeedItemActionTask(
    val fragment: FeedsFragment, val feedItem: FeedsItem,
    val position: Int
) : AlertDialogClickCallback {
    override fun onNegativeClick() {

    }

    override fun onPositiveClick() {
        val context = fragment.requireContext()
        // Creates the AppPrefs singleton on first use, backed by shared preferences named from the
        // app name and Store.prefsSuffix, so the putInt below has storage to write to.
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            val prefs = AppPrefs.instance
            if (prefs != null) {
                val appName = context.getString(R.string.app_name)
                prefs.sharedPreferences =
                    context.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0)
            }
        }
        AppPrefs.instance?.putInt("itemPosition", position)
        val feedRequest = FeedRequest()
        feedRequest.feedId = feedItem.id
        // The request carries the item id with deactivate set to "YES", wrapped as Payload inside
        // Request before fetchInterests sends it.
        feedRequest.deactivate = "YES"
        val inviteAttendeesRequestToPayload = Payload(feedRequest)
        val request = Request(inviteAttendeesRequestToPayload)
        val feedViewModel = fragment.getFeedViewModel()
        fragment.requireContext().isNetworkConnected()
        feedViewModel.fetchInterests(request)
        // flagI lives on the fragment, so repeated confirmations add no further FeedsObserver to
        // unlikeResult; the one registered keeps the position from the first confirmation.
        if (!fragment.flagI) {
            fragment.flagI = true
            fragment.getFeedViewModel().unlikeResult.observe(
                fragment.requireActivity(),
                FeedsObserver(fragment, position, 1)
            )
        }
    }

}
