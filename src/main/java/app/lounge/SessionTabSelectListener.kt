/*
 * Routes chat actions from GroupChatAdapter to GroupChatFragment. It stores the query and boothId
 * on the fragment, then sends the reaction directly unless boothId is nonzero and userId is 0. In
 * that case it opens ChatOptionsSheet with a ChatOptionsListener bound to the same fragment.
 */
package app.lounge

import app.bottomsheet.ChatOptionsSheet
import app.bottomsheet.PeopleProfileSheet
import app.lounge2.GroupChatAdapter

class SessionTabSelectListener(val context: GroupChatFragment) : GroupChatAdapter.ChatActionListener {

    override fun onAction(query: String, boothId: Int, position: Int, name: String, userId: Int) {

        context.pendingQuery = query
        context.boothId = boothId

        if (boothId == 0){
            context.sendReaction(boothId, query, userId)
        }
        else if (userId == 0) {
            val sessionAddmission =
                ChatOptionsSheet(GroupChatAdapter::class.java.simpleName, "Name", 0, "")
            sessionAddmission.show(context.requireActivity().supportFragmentManager, PeopleProfileSheet.TAG)
            sessionAddmission.dialogHelper = ChatOptionsListener(context)
        } else {
           context.sendReaction(boothId, query, userId)
        }

    }

}
