package com.torritra.dorterex

import app.bottomsheet.FilterBottomSheetFragment
import dorterex.DorteRexFragment2

/**
 * The booth list filter's category picks: they replace the categories the booth tabs filter by
 * (subsectionNames, which the filter's reset hands to the current tab as its categories).
 */
class CategorySelectionListener(private val host: DorteRexFragment2) : FilterBottomSheetFragment.InterestSelectionListener {
    override fun onInterestsSelected(categorySelectedList: ArrayList<String>) {
        host.subsectionNames.clear()
        host.subsectionNames.addAll(categorySelectedList)
    }
}
