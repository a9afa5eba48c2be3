/*
 * Replaces the booth host's categoryNames with the list the filter sheet passes to
 * onCategoriesSelected.
 */
package dorterex

import app.bottomsheet.FilterBottomSheetFragment

class TagSelectionListener(private val booth: DorteRexFragment2) : FilterBottomSheetFragment.CategorySelectionListener {

    override fun onCategoriesSelected(tagSelectedList: ArrayList<String>) {
        booth.categoryNames.clear()
        booth.categoryNames.addAll(tagSelectedList)
    }
}
