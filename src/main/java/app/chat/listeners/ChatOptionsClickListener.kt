/*
 * Acts on the string that the conversation options sheet returns for the conversation at a fixed
 * position. Profile opens the target's profile. Delete asks for confirmation in a
 * YesNoBottomSheet, and the answer goes to an AlertDialogCallback for the same position.
 * MarkAsUnread, any other string and any value that is not a string do nothing.
 */
package app.chat.listeners

import com.torritra.exin2022.R
import com.torritra.ui.activity.chat.MessageListActivity

import app.bottomsheet2.YesNoBottomSheet

import listeners.AnalyticsTracker as OptionsItemClickListener

class ChatOptionsClickListener(
    val activity: MessageListActivity,
    val position: Int,
) : OptionsItemClickListener {
    override fun onOptionSelected(obj: Any?) {
        if (obj is String) {
            when (obj) {
                "Profile" -> {
                    // position must still index activity.conversations when the option is picked.
                    // A missing target passes an empty id and name.
                    MessageListActivity.openProfile(
                        activity,
                        activity.conversations[position].target?.id ?: "",
                        activity.conversations[position].target?.firstName ?: "",
                    )
                }

                "Delete" -> {
                    // Missing parts become empty, so a target with only the first name Sam yields
                    // "Sam " with a trailing space.
                    val selectedUser =
                        (activity.conversations[position].target?.firstName ?: "") + " " + (activity.conversations[position].target?.lastName ?: "")
                    val title = activity.getString(R.string.DELETE_THIS_CONVERSATION)
                    val message = activity.getString(R.string.DELETE_CHAT_CONFIRMATION_MSG, selectedUser)
                    val yesText = activity.getString(R.string.DELETE)
                    val negText = activity.getString(R.string.CLOSE)
                    // The callback keeps the same position, so a confirmed delete applies to the
                    // conversation this sheet was opened for.
                    val listener = AlertDialogCallback(activity, position)
                    val yesNoBottomSheet = YesNoBottomSheet(title, message, yesText, negText)
                    yesNoBottomSheet.show(activity.supportFragmentManager, YesNoBottomSheet.TAG)
                    yesNoBottomSheet.listener = listener
                }

                "MarkAsUnread" -> {
                    // This option has no action here
                }
            }
        }
    }
}
