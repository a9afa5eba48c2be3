package app.chat.listeners;

import com.torritra.ui.activity.chat.MessageListActivity;

/**
 * MessageListBaseActivity casts its component to this to inject each MessageListActivity
 * in onCreate, before super.onCreate.
 */
public interface MessageListActivityInjector {
    void injectMessageListActivity(MessageListActivity messageListActivity);
}
