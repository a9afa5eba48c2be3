/*
 * Routes three LiveData streams of the chat screen to the fragment by kind. An unblock value
 * switches back to the chat layout and sets up the views. A message page fills in a missing
 * chatId, targetId and chat name, and adds its items to the fragment's shared conversation list,
 * replacing them on a reload. It then refreshes and scrolls the list, and shows loading only while
 * the list is empty. Errors call p0 on the list and pass a non-null error to the shared error
 * handler.
 */
package app.bottomsheet2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.models.chat.ChatMessagesResponse;
import com.torritra.models.chat.ConversationItem;
import com.torritra.models.chat.Sender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.ui.CommonUtils2;

/**
 * Observes the unblock result, loaded chat messages and errors of the chat conversation.
 */
    public final class ChatMessagesObserver implements Observer<Object> {
        public final ChatConversationFragment fragment;
        public final int kind; // 0:unblockResult, 1:chatMessagesResult, any other value: error
        
        public ChatMessagesObserver(ChatConversationFragment fragment, int kind) {
            this.fragment = fragment;
            this.kind = kind;
        }
        
        @Override
        public void onChanged(Object result) {
            switch (kind) {
                case 0: // unblockResult
                    handleBlockStatusResult((String) result);
                    break;
                case 1: // chatMessagesResult
                    handleChatMessagesResult((ChatMessagesResponse) result);
                    break;
                default: // error
                    handleErrorResult((com.torritra.models.error.Error) result);
                    break;
            }
        }
        
        /**
         * Shows the chat again whatever string arrives, matching the null branch of
         * BlockStatusObserver.
         */
        private void handleBlockStatusResult(String blockStatus) {
            fragment.getFragmentBinding().blockedUserLayout.blockedUserParent.setVisibility(View.GONE);
            fragment.getFragmentBinding().chatLayout.setVisibility(View.VISIBLE);
            fragment.getFragmentBinding().imgThreeDots.setVisibility(View.VISIBLE);
            fragment.setupViews();
        }
        
        private void handleChatMessagesResult(ChatMessagesResponse messages) {
            // Stores the response's total page count in cameraRequestCode.
            fragment.cameraRequestCode = messages.getTotalPages();
            // chatId and targetId are taken from the response only while still null or empty, so
            // values set earlier win.
            if (fragment.chatId == null|| fragment.chatId.length() == 0) {
                fragment.chatId = messages.getChatId();
            }
            if (fragment.targetId == null || fragment.targetId.length() == 0) {
                fragment.targetId = messages.getTarget();
            }

            if (messages.getList() != null) {
                // hasPendingPermission is set by DelayedActionRunnable before a reload, so this
                // branch replaces the list instead of appending the new page to it.
                if (fragment.hasPendingPermission) {
                    fragment.getFragmentBinding().rvChatConversation.p0();
                    fragment.conversation.clear();
                }
                fragment.conversation.addAll(messages.getList());
                RecyclerView.Adapter adapter = fragment.getFragmentBinding().rvChatConversation.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                fragment.scrollToBottom();

                // The header name is derived only while chatName is still null or empty, and only
                // when this page has items.
                if (fragment.chatName == null || fragment.chatName.length() == 0) {
                    Collection collection = messages.getList();
                    if (collection != null && !collection.isEmpty()) {
                        // Take the chat name from the first message sent by the other user
                        ConversationItem result = null;
                        // Scans the whole conversation, not just this page, for the first item
                        // whose sender id equals targetId; areEqual is null-safe, so an item with
                        // no sender matches when targetId is null too.
                        Iterator<ConversationItem> iterator = fragment.conversation.iterator();
                        while (iterator.hasNext()) {
                            ConversationItem item = iterator.next();
                            Sender sender = item.getSender();
                            if (kotlin.jvm.internal.Intrinsics.areEqual(sender == null ? null : sender.getId(), fragment.targetId)) {
                                result = item;
                                break;
                            }
                        }
                        if (result != null) {
                            StringBuilder builder = new StringBuilder();
                            Sender sender = result.getSender();
                            String firstName;
                            // Missing parts become empty strings, so a sender with a first name
                            // only gives that name plus a trailing space.
                            if (sender == null || (firstName = sender.getFirstName()) == null) {
                                firstName = "";
                            }
                            builder.append(firstName).append(' ');
                            String lastName = "";
                            Sender sender2 = result.getSender();
                            if (sender2 != null) {
                                String name = sender2.getLastName();
                                if (name != null) {
                                    lastName = name;
                                }
                            }
                            fragment.chatName = builder.append(lastName).toString();
                            TextView headerTitle = fragment.getFragmentBinding().tvChatHeaderTitle;
                            String chatName = fragment.chatName;
                            String formattedName = null;
                            if (chatName != null) {
                                // Lowercase each word of the name before formatting it for the header
                                Iterable iterable = kotlin.text.StringsKt.split(chatName, new String[]{" "}, false, 0);
                                // For example, chatName "jOHN dOE" splits into two words and
                                // becomes "John Doe"; joinToString with limit -1 never truncates.
                                ArrayList words = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                                for (String word : (Iterable<String>) iterable) {
                                    // toLowerCase without arguments uses the default locale.
                                    String lowerCase = word.toLowerCase();
                                    words.add(kotlin.text.StringsKt.capitalize(lowerCase));
                                }
                                formattedName = kotlin.collections.CollectionsKt.joinToString(words, " ", "", "", -1, "...", null);
                            }
                            headerTitle.setText(formattedName);
                        }
                    }
                }
            } else {
                // With no list in the response nothing is added; only p0 is called.
                fragment.getFragmentBinding().rvChatConversation.p0();
            }

            // Loading stays visible while nothing has been loaded, for example when the first page
            // has a null or empty list.
            if (fragment.conversation.isEmpty()) {
                fragment.setLoadingVisible(true);
            } else {
                fragment.setLoadingVisible(false);
            }
        }
        
        private void handleErrorResult(com.torritra.models.error.Error error) {
            // p0 is called even when error is null; only a non-null error reaches handleError,
            // with an empty third argument.
            fragment.getFragmentBinding().rvChatConversation.p0();
            if (error != null) {
                CommonUtils2.INSTANCE.handleError(fragment.requireActivity(), error, "");
            }
        }
    }
