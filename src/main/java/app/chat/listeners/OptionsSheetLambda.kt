/*
 * Opens the message options sheet for the conversation at the given position, attaches a
 * ChatOptionsClickListener for it, and always returns true to mark the event as handled.
 */
package app.chat.listeners

import com.torritra.ui.activity.chat.MessageListActivity

import app.bottomsheet2.MessageOptionsBottomSheet

class OptionsSheetLambda(val activity: MessageListActivity) : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean {
        val optionsSheet = MessageOptionsBottomSheet()
        optionsSheet.show(activity.supportFragmentManager, MessageOptionsBottomSheet.TAG)
        val callback = ChatOptionsClickListener(activity, position)
        optionsSheet.listener = callback
        return true
    }
}
