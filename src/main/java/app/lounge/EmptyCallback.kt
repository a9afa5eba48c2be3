/*
 * Profile action listener that ignores every action id and flag it receives.
 */
package app.lounge

import app.bottomsheet.PeopleProfileSheet

class EmptyCallback : PeopleProfileSheet.ProfileActionListener {

    override fun onActionSelected(actionId: Int, flag: Boolean) {
    }

}
