/*
 * When the filter bottom sheet reports a reset, reapplies the filter selections held on a
 * DorteRexFragment2 to its current page, and shows their combined count on the badge or hides the
 * badge.
 */
package dorterex

import android.view.View
import app.bottomsheet.FilterBottomSheetFragment

class DorteRexRefresher(private val host: DorteRexFragment2) : FilterBottomSheetFragment.ResetListener {
    override fun onFilterReset() {

        // Nothing happens before a tab exists. The page cast throws if the current page is not a
        // DorteRexFragment.
        if (host.adapter.itemCount > 0 && host.tabs.isNotEmpty()) {
            if ((host.categoryNames.size + host.subsectionNames.size) > 0) {
                // For example, 2 subsection names and 1 category name show 3.
                val selectedCount = host.subsectionNames.size + host.categoryNames.size
                host.updateBadge(selectedCount)
                (host.tabs[host.currentPosition].fragment as DorteRexFragment).applyFilters(host.subsectionNames,host.categoryNames)
            } else {
                (host.tabs[host.currentPosition].fragment as DorteRexFragment).applyFilters(host.subsectionNames,host.categoryNames)
                host.binding.searchLayout.filterBadge.visibility = View.GONE
            }
        }
    }
}
