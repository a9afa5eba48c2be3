package app.lounge

import app.bottomsheet.FilterBottomSheetFragment
import java.util.ArrayList

/**
 * A listener that takes an interest selection and does nothing with it.
 */
class EmptyCategoryListener : FilterBottomSheetFragment.InterestSelectionListener {
    override fun onInterestsSelected(categorySelectedList: ArrayList<String>) {
        // The selection is not used here.
    }
}
