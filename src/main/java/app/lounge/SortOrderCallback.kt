/*
 * Applies a chosen sort to the QnaFragment host. It stores the sort and labels it "recent" for
 * type 1 or "most upvoted" for any other value. It then resets paging and reloads questions.
 */
package app.lounge

import com.torritra.exin2022.R
import app.listeners.SortListener

class SortOrderCallback(private val host: QnaFragment) : SortListener {

    override fun onSortSelected(sortType: Int) {
        host.sort = sortType

        if (sortType == 1)
            host.binding.sortLabel.text = host.contextToPass.resources.getString(
                R.string.SORT_BY_TYPE, host.contextToPass.resources.getString(
                    R.string.RECENT
                )
            )
        else
            host.binding.sortLabel.text = host.contextToPass.resources.getString(
                R.string.SORT_BY_TYPE, host.contextToPass.resources.getString(
                    R.string.MOST_UPVOTED
                )
            )

        // Both page counters return to 0 before the reload, so the new order starts from the first
        // page.
        host.currentPage = 0
        host.pageIndex = 0

        // "SessionDetailActivity" loads session questions; any other cameFrom value loads booth
        // questions.
        if (host.cameFrom.equals("SessionDetailActivity")) {
            host.loadQuestions()
        } else {
            host.loadBoothQuestions()
        }
    }

}
