package app.dorterex

import app.dorterex.adapter.DorteRexUsersAdapter
import app.network.isNetworkConnected
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest

/**
 * Bookmarks a booth member tapped in the members sheet, or removes the bookmark when the member was
 * already bookmarked (isBookmark is the value from before the tap); the member's row is kept in
 * step.
 */
class FilterFragment(private val dialog: ExhibitorMembersDialog) : DorteRexUsersAdapter.UserActionListener {
    override fun onUserAction(isBookmark: Boolean, userId: String, position: Int) {
        val request = ExhibitorListRequest()
        request.moduleType = "ATTENDEE"
        request.moduleId = userId
        val connected = isNetworkConnected(dialog.requireContext())
        if (isBookmark) {
            dialog.removeBookMarkViewModel.removeBookmark(connected, Request(Payload(request)))
        } else {
            dialog.addBookMarkViewModel.addBookmark(connected, Request(Payload(request)))
        }
        dialog.exhibitorMemberItemList.getOrNull(position)?.isBookmark = !isBookmark
    }
}
