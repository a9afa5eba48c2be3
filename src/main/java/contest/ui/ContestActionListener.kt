/*
 * Turns a tap on one contest entry row into an action. The click code modulo 4 picks the action,
 * so each row kind only shifts the code by 4. A picture tap opens the author through the adapter,
 * and the comment prompt opens the detail screen with the entry in a Bundle. A like-count tap
 * shows a likes sheet. A like-icon tap flips the like on the entry at once, redraws the list, then
 * sends the request through the fragment's view model.
 */
package contest.ui

import android.os.Bundle
import android.view.View
import app.bottomsheet.LikesBottomSheetFragment
import app.events2.ContestOptionsObserver
import com.torritra.common.AppFragmentState
import com.torritra.enumeration.ContestStatus
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.feeds.FeedRequest
import com.torritra.ui.activity.ContestNavigationActivity

/**
 * Clicks on one entry row of ContestFeedAdapter. The code says which view of which row kind was
 * tapped: 0, 4 and 8 the author's picture (text, video and photo rows), 1, 5 and 9 the comment
 * prompt, 2, 6 and 10 the like count, 3, 7 and 11 the like icon.
 */
class ContestActionListener(
    private val adapter: ContestFeedAdapter,
    private val item: ResponseContestItem,
    private val code: Int
) : View.OnClickListener {

    /**
     * Same listener with item and adapter swapped in the argument order; both orders build the
     * same state.
     */
    constructor(item: ResponseContestItem, adapter: ContestFeedAdapter, code: Int) :
        this(adapter, item, code)

    override fun onClick(v: View?) {
        val fragment = adapter.fragment
        // Example: code 9, the photo row's comment prompt, gives 9 % 4 = 1.
        when (code % 4) {
            0 -> item.user?.id?.let { adapter.showAttendeeDialog(it) }
            1 -> {
                val args = Bundle()
                args.putSerializable("ResponseContestItem", item)
                args.putString("contestStatus", fragment.contestStatus)
                // Comments count as allowed (1) when the contest detail or its flag is missing.
                args.putInt("isAllowComment", fragment.contestDetail?.isAttendeeCanComment ?: 1)
                args.putString("contestTitle", fragment.selectedContest?.contestName ?: "")
                (adapter.activity as ContestNavigationActivity).fragmentNavigator?.loadFragment(
                    AppFragmentState.CONTEST_DETAIL, args, true
                )
            }
            // A null like count counts as 0, so no sheet opens for an entry nobody liked.
            2 -> if ((item.likes ?: 0) > 0) {
                LikesBottomSheetFragment.newInstance(item.id, true, fragment.navigationResponse)
                    .show(fragment.childFragmentManager, LikesBottomSheetFragment.TAG)
            }
            else -> {
                // Likes change only while the contest runs.
                if (fragment.contestStatus.equals(ContestStatus.ENDED.toString(), true) ||
                    fragment.contestStatus.equals(ContestStatus.UPCOMING.toString(), true)
                ) {
                    return
                }
                val liked = item.isLiked.equals("YES", true)
                val request = FeedRequest()
                request.feedId = item.id
                request.isLike = if (liked) "NO" else "YES"
                item.isLiked = request.isLike
                // Example: an entry already liked with 5 likes goes to 4 with isLiked NO;
                // coerceAtLeast keeps a 0 count from going to -1.
                item.likes = ((item.likes ?: 0) + if (liked) -1 else 1).coerceAtLeast(0)
                adapter.notifyDataSetChanged()
                fragment.contestOptionsViewModel.likeContest(Request(Payload(request)))
                // The flag lives on the fragment, so the result observer is registered once rather
                // than once per tap.
                if (!fragment.likeObserverAttached) {
                    fragment.likeObserverAttached = true
                    fragment.contestOptionsViewModel.likeResult.observe(
                        fragment.viewLifecycleOwner, ContestOptionsObserver
                    )
                }
            }
        }
    }
}
