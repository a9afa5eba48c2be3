/*
 * Replaces the host's selectedFeedTags with the interests picked in the filter sheet. The list is
 * cleared first, so earlier picks do not pile up.
 */
package app.lounge

import app.bottomsheet.FilterBottomSheetFragment

class CategoryCallbackAdapter(private val host: AgendaSessionFragment) : FilterBottomSheetFragment.InterestSelectionListener {

    override fun onInterestsSelected(categorySelectedList: ArrayList<String>) {
        host.selectedFeedTags.clear()
        host.selectedFeedTags.addAll(categorySelectedList)
    }

}
