package app.bottomsheet2;

/**
 * Runs a delayed action of the chat conversation fragment.
 */
    public final class DelayedActionRunnable implements Runnable {
        public final ChatConversationFragment fragment;
        public final int mode; // 0:enableBackButton, 1:fetchMessages, any other value: addPendingMessage
        
        public DelayedActionRunnable(ChatConversationFragment fragment, int mode) {
            this.fragment = fragment;
            this.mode = mode;
        }
        
        @Override
        public void run() {
            // Any mode other than 0 or 1 adds the pending message.
            switch (mode) {
                case 0: // Enable back button after animation
                    enableBackButton();
                    break;
                case 1: // Reload the messages
                    fetchMessagesAfterPermissionCheck();
                    break;
                default: // Add pending message
                    addPendingMessageAction();
                    break;
            }
        }
        
        private void enableBackButton() {
            fragment.getFragmentBinding().headerLayout.ivBack.setEnabled(true);
        }
        
        private void fetchMessagesAfterPermissionCheck() {
            // Must be set before the fetch, so the messages observer clears the list and replaces
            // it rather than appending to it.
            fragment.hasPendingPermission = true;
            fragment.fetchChatMessages();
        }
        
        private void addPendingMessageAction() {
            fragment.addPendingMessage();
        }
    }
