package app.chat.listeners

import callbacks.AlertDialogClickCallback
import com.torritra.ui.activity.chat.MessageListActivity

/** The inbox's delete confirmation: yes deletes the conversation at this row. */
class AlertDialogCallback(val activity: MessageListActivity, val position: Int) : AlertDialogClickCallback {
    override fun onPositiveClick() {
        activity.deleteConversation(position)
    }
}
