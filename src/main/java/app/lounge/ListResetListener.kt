/*
 * After the filter sheet is reset, updates a RoomsFragment's filter count badge and reloads both
 * of its room lists from the first page.
 */
package app.lounge

import android.view.View
import app.bottomsheet.FilterBottomSheetFragment
import app.ui.CommonUtils2

class ListResetListener(private val host: RoomsFragment) : FilterBottomSheetFragment.ResetListener {
    override fun onFilterReset() {
        if (host.organisationIds.size > 0 || host.selectedDateRange.size > 0) {
            host.binding.filterHeader.filterCountLayout.visibility = View.VISIBLE
        } else {
            host.binding.filterHeader.filterCountLayout.visibility = View.GONE
        }

        // The date range counts as one filter however many entries it holds. For example, two
        // organisation ids plus a range show 3.
        val dateRangeCount = if (host.selectedDateRange.size > 0) 1 else 0
        host.binding.filterHeader.filterCountText.setText(CommonUtils2.formatNumber(host.organisationIds.size + dateRangeCount))

        // The paging state is reset before both fetches run.
        host.pageNumber = 1
        host.loadedCount = 0
        host.hasMoreRooms = false
        host.sortReset = false
        host.fetchAllRooms()
        host.fetchNonLiveRooms()
    }
}
