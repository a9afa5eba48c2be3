package app.tortetia

import android.view.View
import app.bottomsheet.FeedMoreDialogFragment
import com.torritra.models.contest.ResponseContestItem

/**
 * Clicks on the entry shown by ContestDetailFragment. The code says which view was tapped: 0, 2
 * and 5 the author's picture (photo, video and text entries), 1, 4 and 6 the like icon, 3 the
 * video entry's menu.
 */
class ContestItemClickListener(
    private val fragment: ContestDetailFragment,
    private val item: ResponseContestItem,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (code) {
            0, 2, 5 -> fragment.showAttendees(item.user?.id)
            3 -> {
                val sheet = FeedMoreDialogFragment()
                sheet.isContest = true
                sheet.feedTitle = ""
                sheet.feedId = item.id ?: ""
                sheet.showSecondaryLayout = fragment.isCurrentUser
                sheet.position = item.position ?: 0
                sheet.contestActionListener = fragment
                sheet.show(fragment.childFragmentManager, FeedMoreDialogFragment.TAG)
            }
            else -> fragment.toggleLike(item)
        }
    }
}
