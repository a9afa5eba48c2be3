/*
 * Copies the categories chosen in the filter bottom sheet into the agenda fragment's
 * selectedTrackIds, replacing the previous selection rather than merging with it.
 */
package app.lounge

import app.bottomsheet.FilterBottomSheetFragment

class TagSelectionListener(private val host: AgendaSessionFragment) :
    FilterBottomSheetFragment.CategorySelectionListener {
    override fun onCategoriesSelected(tagSelectedList: ArrayList<String>) {
        host.selectedTrackIds.clear()
        host.selectedTrackIds.addAll(tagSelectedList)
    }
}
