/*
 * Replaces the lounge fragment's pending ids with the categories picked in the filter sheet,
 * dropping any earlier ones.
 */
package app.lounge

import app.bottomsheet.FilterBottomSheetFragment

class TagSelectionForwarder(val tagFilterFragment: LoungeFragment) : FilterBottomSheetFragment.CategorySelectionListener {
    override fun onCategoriesSelected(tagSelectedList: ArrayList<String>) {
        tagFilterFragment.pendingIds.clear()
        tagFilterFragment.pendingIds.addAll(tagSelectedList)
    }
}
