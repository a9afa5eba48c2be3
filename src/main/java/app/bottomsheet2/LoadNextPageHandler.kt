/*
 * Advances the conversation paging when an item is reached, guards against repeats, and defers the
 * actual load by one second on the main looper through ViewActionRunnable.
 */
package app.bottomsheet2

import android.os.Handler
import android.os.Looper
import app.bottomsheet.ViewActionRunnable
import com.torritra.models.chat.ConversationItem

class LoadNextPageHandler(
    private val chatConversationFragment: ChatConversationFragment
) : (ConversationItem) -> Unit {

    override fun invoke(conversationItem: ConversationItem) {
        // Both checks must pass, so the same item cannot advance the page twice. For example,
        // currentPage 3 with lastItemVisible 5 passes (3 < 4), but currentPage 4 does not.
        if (chatConversationFragment.currentPage < chatConversationFragment.lastItemVisible - 1 && chatConversationFragment.lastMessageId != conversationItem.id) {
            chatConversationFragment.currentPage += 1
            chatConversationFragment.lastMessageId = conversationItem.id ?: ""
            chatConversationFragment.hasPendingPermission = false
            val handler = Handler(Looper.getMainLooper())
            val action = ViewActionRunnable(chatConversationFragment)
            handler.postDelayed(action, 1000L)
        }
    }
}
