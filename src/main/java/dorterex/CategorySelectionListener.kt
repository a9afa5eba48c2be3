/*
 * Replaces the booth host's subsection names with the interests picked in the filter sheet, so
 * earlier picks are dropped.
 */
package dorterex

import app.bottomsheet.FilterBottomSheetFragment

class CategorySelectionListener(private val booth: DorteRexFragment2) : FilterBottomSheetFragment.InterestSelectionListener {

    override fun onInterestsSelected(categorySelectedList: ArrayList<String>) {
        booth.subsectionNames.clear()
        booth.subsectionNames.addAll(categorySelectedList)
    }
}
