package app.lounge

import app.bottomsheet.FilterBottomSheetFragment

/**
 * Category selection callback of the filter sheet; the selection is not used.
 */
class CategoryFilterListener : FilterBottomSheetFragment.InterestSelectionListener {

    /**
     * Any selection, empty or not, leaves state unchanged.
     */
    override fun onInterestsSelected(categorySelectedList: ArrayList<String>) {
        // Selected categories are not used here.
    }
}
