/*
 * Ignores every selection sent through the filter sheet's industry listener.
 */
package dorterex

import app.bottomsheet.FilterBottomSheetFragment

class NoOpCategoryListener : FilterBottomSheetFragment.IndustrySelectionListener {

    override fun onInterestsSelected(categorySelectedList: ArrayList<String>) {
    }
}
