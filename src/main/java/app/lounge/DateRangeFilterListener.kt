/*
 * Takes the date range picked in the filter sheet as millisecond strings, replaces the fragment's
 * stored range with it and prints both ends in the device's date-time pattern.
 */
package app.lounge

import app.bottomsheet.FilterBottomSheetFragment
import app.ui.DateHelper

/**
 * Date-range filter callback in RoomsFragment.
 * Stores the selected range and prints its start and end dates.
 */
class DateRangeFilterListener(val fragment: RoomsFragment) : FilterBottomSheetFragment.IndustrySelectionListener {

    override fun onInterestsSelected(categorySelectedList: ArrayList<String>) {
        // Clearing first means an empty selection leaves no stored range.
        fragment.selectedRoomsDateForFilter.clear()
        if (categorySelectedList.isNotEmpty()) {
            fragment.selectedRoomsDateForFilter.addAll(categorySelectedList)
            // Index 0 is the start and index 1 the end, and both must parse as Long. A one-element
            // list throws IndexOutOfBoundsException at the end-date read.
            val startDate = DateHelper
                .formatMillis(fragment.selectedRoomsDateForFilter[0].toLong(), DateHelper.getDateTimePattern(fragment.requireContext()), fragment.requireContext())
            println("Start Date =  " + startDate)
            val endDate = DateHelper
                .formatMillis(fragment.selectedRoomsDateForFilter[1].toLong(), DateHelper.getDateTimePattern(fragment.requireContext()), fragment.requireContext())
            println("End Date =  " + endDate)
        }
    }
}
