/*
 * Handles the positive button of an alert dialog raised for a contest item: it saves the tapped
 * position in shared preferences, then sends a request through one of the fragment's two view
 * models, chosen by whether the fragment's entryAdapter is set. With an entry adapter it asks for
 * contest detail by the item's id and routes the answer to QuizContestObserver. Without one it
 * fetches a feed list by the item's feedId and id and routes the answer to ResponseObserver. The
 * fragment's showShimmer flag is shared across clicks, so only the first click attaches an
 * observer.
 */
package app.tortetia

import app.clicks.ResponseObserver
import callbacks.AlertDialogClickCallback
import com.torritra.di.Store
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.feeds.FeedRequest
import io.agora.rtc.R
import app.ui.AppPrefs

class ContestItemClickAction(val fragment: ContestListFragment, val item: ResponseContestItem, val position: Int) : AlertDialogClickCallback {
    /**
     * Dismissing the dialog takes no action.
     */
    override fun onNegativeClick() {
    }

    override fun onPositiveClick() {
        if(fragment.entryAdapter != null){
            val itemPosition = position
            // Set before the request is built, because the request's feedId is read back from
            // selectedResponse.
            fragment.selectedResponse = item
            val context = fragment.requireContext()
            // Creates the shared preferences holder on first use
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.preferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.app_name) + '_' + Store.preferenceSuffix,
                    0
                )
            }
            // Both branches store the position under the same "itemPosition" key, so the latest
            // click overwrites the earlier one.
            AppPrefs.instance?.putInt("itemPosition", itemPosition)
            val contestRequest = ContestRequest()
            contestRequest.feedId = fragment.selectedResponse?.id
            val payload = Payload(contestRequest)
            val request = Request(payload)
            fragment.contestOptionsViewModel.getContestDetail(request)
            // showShimmer lets only the first click attach an observer, but the request is still
            // sent on every click. This observer follows the fragment's lifecycle.
            if (!fragment.showShimmer) {
                fragment.showShimmer = true
                fragment.contestOptionsViewModel.contestDetailResponse.observe(
                    fragment,
                    QuizContestObserver(fragment, 2)
                )
            }
        } else{
            val itemPosition = position
            val context = fragment.requireContext()
            // Creates the shared preferences holder on first use
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.preferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.app_name) + '_' + Store.preferenceSuffix,
                    0
                )
            }
            AppPrefs.instance?.putInt("itemPosition", itemPosition)
            val feedRequest = FeedRequest()
            // Here the item's feedId becomes the feed and its own id the comment, whereas the
            // detail branch sends the item's id as feedId.
            feedRequest.feedId = item.feedId
            feedRequest.commentId = item.id
            val payload = Payload(feedRequest)
            val request = Request(payload)
            fragment.feedViewModel.fetchFeedList(request)
            if (!fragment.showShimmer) {
                fragment.showShimmer = true
                // Unlike the detail branch, this observer is bound to the view lifecycle, so it is
                // removed when the fragment's view is destroyed.
                fragment.feedViewModel.contestCommentReply.observe(
                    fragment.viewLifecycleOwner,
                    ResponseObserver(fragment,itemPosition)
                )
            }
        }


    }
}
