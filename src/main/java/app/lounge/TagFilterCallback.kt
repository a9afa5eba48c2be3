package app.lounge

import app.bottomsheet.FilterBottomSheetFragment

/**
 * Stores the tags picked in the filter sheet.
 */
class TagFilterCallback(val fragment: RoomsFragment) :
    FilterBottomSheetFragment.CategorySelectionListener {

    override fun onCategoriesSelected(tagSelectedList: ArrayList<String>) {
        // Clearing first means a new selection replaces the old tags instead of adding to them,
        // and an empty list clears them.
        fragment.organisationIds.clear()
        fragment.organisationIds.addAll(tagSelectedList)
    }
}
