/*
 * Replaces the lounge fragment's date filter with the entries chosen in the bottom sheet, then
 * prints the first two as formatted start and end dates.
 */
package app.lounge

import app.bottomsheet.FilterBottomSheetFragment
import app.ui.DateHelper as DateTimeHelper
import java.util.ArrayList

class DateRangeSelectionListener(private val fragment: LoungeFragment) : FilterBottomSheetFragment.IndustrySelectionListener {
    override fun onInterestsSelected(categorySelectedList: ArrayList<String>) {
        fragment.selectedLoungeDateForFilter.clear()
        if (categorySelectedList.isNotEmpty()) {
            fragment.selectedLoungeDateForFilter.addAll(categorySelectedList)
            var instance: DateTimeHelper = DateTimeHelper

            // Entries 0 and 1 are parsed as millisecond strings, so a non-empty selection must
            // hold at least two numeric entries; an empty one just leaves the filter cleared.
            System.out.println("Start Date =  " + instance.formatMillis(
                fragment.selectedLoungeDateForFilter[0].toLong(), instance.getDateTimePattern(
                    fragment.requireContext()
                ), fragment.requireContext()
            ))

            System.out.println("End Date =  " + instance.formatMillis(
                fragment.selectedLoungeDateForFilter[1].toLong(), instance.getDateTimePattern(
                    fragment.requireContext()
                ), fragment.requireContext()
            ))
        }
    }
}
