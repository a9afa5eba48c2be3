/*
 * Listens for layout changes of the view it is attached to and, when the bottom edge moves up,
 * posts a ScrollToBottomRunnable in mode 1 on the conversation list after 100 ms.
 */
package app.bottomsheet2;

import android.view.View;

/**
 * Scrolls the conversation shortly after the layout shrinks, e.g. when the keyboard opens.
 */
    public final class ChatLayoutChangeListener implements View.OnLayoutChangeListener {
        public final ChatConversationFragment fragment;
        
        public ChatLayoutChangeListener(ChatConversationFragment fragment) {
            this.fragment = fragment;
        }
        
        @Override
        public void onLayoutChange(android.view.View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // For example, bottom going from 1800 to 1100 schedules the scroll; equal or larger
            // values do nothing.
            if (bottom < oldBottom) {
                fragment.getFragmentBinding().rvChatConversation.postDelayed(new ScrollToBottomRunnable(fragment, 1), 100);
            }
        }
    }
