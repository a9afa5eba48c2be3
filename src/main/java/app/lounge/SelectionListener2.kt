/*
 * Passes GroupChatAdapter's chat actions to a GroupChatFragment. The query and booth id are stored
 * on the fragment first. A reaction is then sent straight away when the booth id is 0 or the
 * message type is non-zero. Otherwise a ChatOptionsSheet opens for the receiver, with a
 * ChatOptionsListener on the same fragment handling the choice.
 */
package app.lounge

import app.bottomsheet.ChatOptionsSheet
import app.bottomsheet.PeopleProfileSheet
import app.lounge2.GroupChatAdapter

class SelectionListener2(val fragment: GroupChatFragment) :
    GroupChatAdapter.ChatActionListener {
    override fun onAction(query: String, boothId: Int, position: Int, receiverName: String, messageType: Int) {
        fragment.apply {
            // Stored before branching, so the fragment holds the latest query and booth id even
            // when only the options sheet is shown.
            pendingQuery = query
            this.boothId = boothId
            if (boothId == 0) {
                sendReaction(boothId, query, messageType)
            } else {
                if (messageType == 0) {
                    val chatOptionsSheet = ChatOptionsSheet(
                        GroupChatAdapter::class.java.simpleName,
                        "Name", position, receiverName
                    )
                    chatOptionsSheet.show(
                        requireActivity().supportFragmentManager,
                        PeopleProfileSheet.TAG
                    )
                    // The listener is assigned after show() has been called, and the sheet is
                    // tagged with PeopleProfileSheet.TAG rather than a tag of its own.
                    chatOptionsSheet.dialogHelper = ChatOptionsListener(fragment)
                } else {
                    sendReaction(boothId, query, messageType)
                }
            }
        }
    }
}
