/*
 * Passes list item actions to the profile fragment: it marks the user as an attendee and stores
 * the description. It then enables the action or adds a bookmark, depending on state.
 */
package app.dorterex

import app.lounge2.MembersAdapter

class VideoStateCallback(private val fragment: DorteRexViewProfileBottomSheetFragment) : MembersAdapter.OnItemActionListener {
        override fun onItemAction(state: Boolean, mDesc: String, position: Int) {
            fragment.isAttendee = true
            fragment.boothDescription = mDesc
            if (state) {
                fragment.onActionEnabled()
            } else {
                fragment.addBookmark()
            }
        }
    }
