/*
 * Applies two kinds of chat updates to the fragment's shared conversation list. A send result may
 * supply the chatId for a new chat, and then the fragment's addPendingMessage runs. A reaction
 * result copies the reactions of its first entry onto the conversation item with the same id and
 * rebinds that row.
 */
package app.bottomsheet2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.models.chat.ConversationItem;
import com.torritra.models.chat.SendMessageResponse;
import com.torritra.models.chat.SetReactionResponse;

import java.util.Iterator;
import java.util.List;

    /**
 * Observes send-message results (kind 0) and reaction updates (any other kind).
 */
    public final  class ChatUpdateObserver implements Observer<Object> {
        public final  ChatConversationFragment fragment;
        /**
         * 0 handles send results; any other value treats the incoming value as a reaction list.
         */
        public final  int kind;
        
        public ChatUpdateObserver(ChatConversationFragment fragment, int kind) {
            this.fragment = fragment;
            this.kind = kind;
        }
        
        @Override
        public void onChanged(Object result) {
            switch (kind) {
                case 0: // sendMessageResult
                    handleSendMessageResult((SendMessageResponse) result);
                    break;
                default: // setReactionResult
                    handleSetReactionResult((List<SetReactionResponse>) result);
                    break;
            }
        }
        
        private void handleSendMessageResult(SendMessageResponse result) {
            if (fragment.chatId == null || fragment.chatId.length() == 0) {
                // Only a chat without an id adopts the server's chatId; a null response keeps it
                // null.
                fragment.chatId = result != null ? result.getChatId() : null;
            }
            // Runs for every send result, including a null one.
            fragment.addPendingMessage();
        }
        
        private void handleSetReactionResult(List<SetReactionResponse> result) {
            // An empty reaction list changes nothing; from a longer list only the first entry is
            // used.
            if (!result.isEmpty()) {
                // Find the message the reaction belongs to; position ends at the last index checked
                Iterator iterator = ((kotlin.collections.IndexingIterable) kotlin.collections.CollectionsKt.withIndex(fragment.conversation)).iterator();
                int position = 0;
                Object next;
                kotlin.collections.IndexedValue indexedItem;
                do {
                    kotlin.collections.IndexingIterator indexingIterator = (kotlin.collections.IndexingIterator) iterator;
                    if (!indexingIterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = indexingIterator.next();
                    indexedItem = (kotlin.collections.IndexedValue) next;
                    position = indexedItem.getIndex();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(((ConversationItem) indexedItem.getValue()).getId(), result.get(0).getId()));
                kotlin.collections.IndexedValue match = (kotlin.collections.IndexedValue) next;
                ConversationItem item = null;
                if (match != null) {
                    item = (ConversationItem) match.getValue();
                }
                // With no match next is null, so item stays null and no reactions are set.
                if (item != null) {
                    item.setReactions(result.get(0).getReactions());
                }
                RecyclerView.Adapter adapter = fragment.getFragmentBinding().rvChatConversation.getAdapter();
                if (adapter == null) {
                    return;
                }
                // Rebinds only the row at position rather than the whole list.
                adapter.notifyItemChanged(position);
            }
        }
    }
