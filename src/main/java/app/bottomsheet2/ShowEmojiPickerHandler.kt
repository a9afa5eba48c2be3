/*
 * Shows ChatOptionsSheet for a conversation item and attaches a ReactionClickListener for that
 * item. It returns true to report the event as handled.
 */
package app.bottomsheet2

import androidx.fragment.app.FragmentActivity
import app.bottomsheet.ChatOptionsSheet
import com.torritra.models.chat.ConversationItem

class ShowEmojiPickerHandler(
    private val chatConversationFragment: ChatConversationFragment
) : (ConversationItem) -> Boolean {

    override fun invoke(conversationItem: ConversationItem): Boolean {
        val chatOptionsFragment = ChatOptionsSheet("ChatConversationAdapter", "Name",
            0, "",
        )
        chatOptionsFragment.show(
            (chatConversationFragment.activity as FragmentActivity).supportFragmentManager,
            ChatOptionsSheet.TAG
        )

        // The listener is set after show(), which commits its fragment transaction asynchronously,
        // so the sheet has not yet appeared when this assignment runs.
        chatOptionsFragment.dialogHelper = ReactionClickListener(conversationItem,
            chatConversationFragment)
        return true
    }
}
