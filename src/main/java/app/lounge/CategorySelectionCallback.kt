/*
 * Replaces the host's selectedSpeakerIds with the list that the sheet's industry listener reports.
 * The list is cleared first, so stale picks are dropped.
 */
package app.lounge

import app.bottomsheet.FilterBottomSheetFragment

class CategorySelectionCallback(private val host: AgendaSessionFragment) : FilterBottomSheetFragment.IndustrySelectionListener {

    override fun onInterestsSelected(categorySelectedList: ArrayList<String>) {
        host.selectedSpeakerIds.clear()
        host.selectedSpeakerIds.addAll(categorySelectedList)
    }

}
