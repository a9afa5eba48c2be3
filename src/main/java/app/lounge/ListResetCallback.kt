package app.lounge

import android.view.View
import app.bottomsheet.FilterBottomSheetFragment

/**
 * [FilterBottomSheetFragment.ResetListener] that updates the filter count badge,
 * resets paging and loading flags, clears the loaded tables and fetches them again.
 */
class ListResetCallback(
    private val fragment: LoungeFragment
) : FilterBottomSheetFragment.ResetListener {

    override fun onFilterReset() {
        if (fragment.pendingIds.size <= 0 && fragment.sessionIds.size <= 0) {
            fragment.binding.filterCountLayout.setVisibility(View.GONE)
        } else {
            fragment.binding.filterCountLayout.setVisibility(View.VISIBLE)
        }
        // Badge count is pendingIds.size plus one if any sessionIds exist, e.g. 3 pending and 2
        // session ids show "4".
        fragment.binding.tvFilterCount.setText(
            (fragment.pendingIds.size + (if (fragment.sessionIds.size > 0) 1 else 0)).toString()
        )

        // Paging and loading state is reset and the table list emptied before the fetch, so
        // results start again from page 1.
        fragment.currentPage = 1
        fragment.offset = 0
        fragment.isRefreshing = false
        fragment.isLoading = false
        if (fragment.tables.isNotEmpty()) fragment.tables.clear()
        fragment.fetchTables(fragment.showActiveTables)
    }
}
