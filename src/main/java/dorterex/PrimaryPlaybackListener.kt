/*
 * Stores the item's module id on the owning ExhibitorTeamMemberFragment first. It then fetches
 * removed attendees for a selected item and attendees otherwise.
 */
package dorterex

import app.lounge2.MembersAdapter

class PrimaryPlaybackListener(private val owner: ExhibitorTeamMemberFragment) : MembersAdapter.OnItemActionListener {
    override fun onItemAction(
        isSelected: Boolean,
        moduleId1: String,
        selectedItemPosition: Int
    ) {
        owner.moduleId = moduleId1
        if (isSelected) {
            owner.fetchRemovedAttendees()
        } else {
            owner.fetchAttendees()
        }
    }
}
