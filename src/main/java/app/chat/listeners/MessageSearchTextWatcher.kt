/*
 * Drives conversation search from a text field. Clearing the text leaves search mode and reloads
 * the full list. Text longer than two characters becomes the keyword, and the filtered list is
 * reloaded.
 */
package app.chat.listeners

import android.text.Editable
import android.text.TextWatcher

import com.torritra.ui.activity.chat.MessageListActivity

class MessageSearchTextWatcher(val activity: MessageListActivity) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        if (s.toString().isEmpty()) {
            activity.setSearching(false)
            activity.searchKeyword = ""
            activity.clearConversations()
            activity.loadConversations()
        } else {
            // One or two characters change nothing: typing "ab" keeps the current list until "abc"
            // triggers a reload.
            if ((s?.toString()?.length)!! > 2) {
                activity.setSearching(true)
                activity.searchKeyword = s.toString()
                activity.clearConversations()
                activity.loadConversations()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
