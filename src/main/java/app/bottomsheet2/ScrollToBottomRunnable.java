/*
 * Scrolls the conversation list to position 0 via j0, run as a posted task. Mode 0 is a one-shot
 * scroll gated by the fragment's needsScroll flag. Any other mode, as posted by
 * ChatLayoutChangeListener, scrolls whenever the adapter has items.
 */
package app.bottomsheet2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls the chat conversation list to position 0 when it has items.
 */
    public final class ScrollToBottomRunnable implements Runnable {
        public final ChatConversationFragment fragment;
        public final int mode; // 0: scroll only while needsScroll is set, any other value: scroll whenever the list has items
        
        public ScrollToBottomRunnable(ChatConversationFragment fragment, int mode) {
            this.fragment = fragment;
            this.mode = mode;
        }
        
        @Override
        public void run() {
            switch (mode) {
                case 0:
                    scrollToBottom();
                    break;
                default:
                    scrollToBottomWithCheck();
                    break;
            }
        }
        
        private void scrollToBottom() {
            int itemCount = 0;
            RecyclerView.Adapter adapter = fragment.getFragmentBinding().rvChatConversation.getAdapter();
            if (adapter != null) {
                itemCount = adapter.getItemCount();
            }
            // The flag is cleared before scrolling, so later runs do nothing until it is set
            // again; a missing adapter counts as zero items.
            if (fragment.needsScroll && itemCount > 0) {
                fragment.needsScroll = false;
                fragment.getFragmentBinding().rvChatConversation.j0(0);
            }
        }
        
        private void scrollToBottomWithCheck() {
            int itemCount = 0;
            RecyclerView.Adapter adapter = fragment.getFragmentBinding().rvChatConversation.getAdapter();
            if (adapter != null) {
                itemCount = adapter.getItemCount();
            }
            // There is no flag check here, so each posted run scrolls, for example on every
            // keyboard opening.
            if (itemCount > 0) {
                fragment.getFragmentBinding().rvChatConversation.j0(0);
            }
        }
    }
