package com.torritra.dorterex

import app.bottomsheet.FilterBottomSheetFragment
import dorterex.DorteRexFragment2

/**
 * The booth list filter's tag picks: they replace the tags the booth tabs filter by (categoryNames,
 * which the filter's reset hands to the current tab as its tags).
 */
class TagSelectionListener(private val host: DorteRexFragment2) : FilterBottomSheetFragment.CategorySelectionListener {
    override fun onCategoriesSelected(tagSelectedList: ArrayList<String>) {
        host.categoryNames.clear()
        host.categoryNames.addAll(tagSelectedList)
    }
}
