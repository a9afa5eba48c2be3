package app.chat.listeners;

import com.torritra.ui.activity.chat.NewChatActivity;

/**
 * NewChatBaseActivity casts its component to this to inject each NewChatActivity
 * in onCreate, before super.onCreate.
 */
public interface NewChatActivityInjector {
    void injectNewChatActivity(NewChatActivity newChatActivity);
}
