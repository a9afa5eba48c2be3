/*
 * Applies a sort choice on an AskQuestionStatusFragment. It stores the choice, relabels the sort
 * text, resets paging and reloads the question list.
 */
package app.lounge

import app.listeners.SortListener
import com.torritra.exin2022.R

class SortOrderListener(private val owner: AskQuestionStatusFragment) : SortListener {
    override fun onSortSelected(sortType: Int) {
        owner.sortType = sortType
        // Only 1 shows the recent label, and any other value shows most upvoted.
        if (sortType == 1) {
            owner.binding.sortLabel.text = owner.getHostContext().resources.getString(
                R.string.SORT_BY_TYPE,
                owner.getHostContext().resources.getString(R.string.RECENT)
            )
        } else {
            owner.binding.sortLabel.text = owner.getHostContext().resources.getString(
                R.string.SORT_BY_TYPE,
                owner.getHostContext().resources.getString(R.string.MOST_UPVOTED)
            )
        }

        // Both counters are reset before the fetch, so the reload starts from the first page.
        owner.currentPage = 0
        owner.lastPage = 0
        // Only an exact match on cameFrom fetches all questions, and every other origin loads
        // answered ones.
        if (owner.cameFrom == "SessionDetailActivity") {
            owner.fetchQuestions()
        } else {
            owner.fetchAnsweredQuestions()
        }
    }
}
