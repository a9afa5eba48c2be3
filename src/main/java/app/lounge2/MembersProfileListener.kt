package app.lounge2

import app.bottomsheet.PeopleProfileSheet

/** A member's bookmark changed on their profile sheet: the members list row shows it. */
class MembersProfileListener(private val adapter: MembersAdapter) : PeopleProfileSheet.ProfileActionListener {
    override fun onActionSelected(action: Int, isSelected: Boolean) {
        if (action in adapter.memberList.indices) {
            adapter.memberList[action].isBookmark = isSelected
            adapter.notifyItemChanged(action)
        }
    }
}
