/*
 * Turns one popup menu item click into a yes/no confirmation sheet, with mode picking mute, block
 * or delete at construction. Each handler reads its title, message and button texts from resources
 * and creates a YesNoBottomSheet. It shows the sheet through the activity's support fragment
 * manager under YesNoBottomSheet.TAG, attaches a listener for the answer and then dismisses the
 * popup. Only the delete handler passes the fragment to its listener.
 */
package app.bottomsheet2;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.torritra.exin2022.R;

/**
 * Handles clicks on the chat popup menu items by showing the matching confirmation sheet.
 */
    public final class PopupMenuClickListener implements View.OnClickListener {
        public final ChatConversationFragment fragment;
        public final PopupWindow popupWindow;
        public final int mode; // 0: mute, 1: block, any other value: delete
        
        public PopupMenuClickListener( ChatConversationFragment fragment,  PopupWindow popupWindow,
                                      int mode) {
            this.fragment = fragment;
            this.popupWindow = popupWindow;
            this.mode = mode;
        }
        
        @Override
        public void onClick(View v) {
            switch (mode) {
                case 0: // MuteChat
                    handleMuteChat();
                    break;
                case 1: // BlockChat
                    handleBlockChat();
                    break;
                default: // DeleteChat
                    handleDeleteChat();
                    break;
            }
        }
        
        /**
         * requireActivity throws IllegalStateException if the fragment is detached, before any
         * sheet is built.
         */
        private void handleMuteChat() {
            FragmentActivity activity = fragment.requireActivity();
            String yesNoAlterDialogTitle = fragment.getString(R.string.MUTE_CONVERSATION_ALTER_TITLE);
            String message = fragment.getString(R.string.MUTE_CONVERSATION_ALERT_MSG);
            String positiveButtonText = fragment.getString(R.string.MUTE);
            String negativeButtonText = fragment.getString(R.string.CLOSE);
            // The mute answer goes to a new BaseFragment4 instance.
            BaseFragment4 listener = new BaseFragment4();
            final YesNoBottomSheet bottomSheet = new YesNoBottomSheet(yesNoAlterDialogTitle, message, positiveButtonText, negativeButtonText);
            bottomSheet.show(activity.getSupportFragmentManager(), YesNoBottomSheet.TAG);
            bottomSheet.listener = listener;
            // The popup is closed only after the sheet has been shown.
            popupWindow.dismiss();
        }
        
        private void handleDeleteChat() {
            FragmentActivity activity = fragment.requireActivity();
            String yesNoAlterDialogTitle = fragment.getString(R.string.DELETE_THIS_CONVERSATION);
            // chatName fills the message's format argument; getString formats a null chatName as
            // the text null.
            String message = fragment.getString(R.string.DELETE_CHAT_CONFIRMATION_MSG, fragment.chatName);
            String positiveButtonText = fragment.getString(R.string.DELETE);
            String negativeButtonText = fragment.getString(R.string.CLOSE);
            DeleteChatListener listener = new DeleteChatListener(fragment);
            final YesNoBottomSheet bottomSheet = new YesNoBottomSheet(yesNoAlterDialogTitle, message, positiveButtonText, negativeButtonText);
            bottomSheet.show(activity.getSupportFragmentManager(), YesNoBottomSheet.TAG);
            bottomSheet.listener = listener;
            popupWindow.dismiss();
        }
        
        private void handleBlockChat() {
            FragmentActivity activity = fragment.requireActivity();
            String yesNoAlterDialogTitle = fragment.getString(R.string.BLOCK_CONVERSATION_ALERT_TITLE);
            // The block message's format argument is the fixed text User, not the chat name.
            String message = fragment.getString(R.string.BLOCK_CONVERSATION_ALERT_MSG, "User");
            String positiveButtonText = fragment.getString(R.string.BLOCK_UPPERCASE);
            String negativeButtonText = fragment.getString(R.string.CLOSE);
            BlockConversationListener listener = new BlockConversationListener();
            final YesNoBottomSheet bottomSheet = new YesNoBottomSheet(yesNoAlterDialogTitle, message, positiveButtonText, negativeButtonText);
            bottomSheet.show(activity.getSupportFragmentManager(), YesNoBottomSheet.TAG);
            bottomSheet.listener = listener;
            popupWindow.dismiss();
        }
    }
