/*
 * A speakers-list action listener that ignores every callback.
 */
package schedule

import app.lounge2.SpeakersAdapter

class EmptyMemberListener : SpeakersAdapter.OnItemActionListener {
    override fun onItemAction(folderType: Boolean, teamMemberId: String?, position: Int) {

    }
}
