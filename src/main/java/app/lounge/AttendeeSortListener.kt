/*
 * Implements the profile sheet's action callback with an empty body, discarding every action.
 */
package app.lounge

import app.bottomsheet.PeopleProfileSheet

class AttendeeSortListener : PeopleProfileSheet.ProfileActionListener {
    override fun onActionSelected(action: Int, isSelected: Boolean) {

    }
}
