/*
 * Finds the eight views of a conversation row once, at construction, and keeps them in final
 * fields so the inbox can fill name, last message, time and unread count without repeated
 * searches. The unread badge and its count are looked up separately, so showing or hiding the
 * badge is a separate call from setting the number. The inflate overloads create a row through
 * DataBindingUtil; bind wraps an existing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/item_chat_messages_list.xml. One conversation in the chat inbox. */
public class ItemChatMessagesBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout background;
    @NonNull public final android.widget.ImageView profilePic;
    @NonNull public final android.widget.TextView userName;
    @NonNull public final android.widget.TextView lastMessage;
    @NonNull public final android.widget.TextView lastMessageTime;
    @NonNull public final android.widget.FrameLayout unreadBadge;
    @NonNull public final android.widget.TextView unreadCount;
    @NonNull public final android.widget.ImageView moreButton;

    /**
     * root must contain all eight ids; findViewById returns null for an absent id and nothing here
     * checks it.
     */
    public ItemChatMessagesBinding(@NonNull View root) {
        super(root);
        background = root.findViewById(R.id.background);
        profilePic = root.findViewById(R.id.profilePic);
        userName = root.findViewById(R.id.userName);
        lastMessage = root.findViewById(R.id.lastMessage);
        lastMessageTime = root.findViewById(R.id.lastMessageTime);
        unreadBadge = root.findViewById(R.id.unreadBadge);
        unreadCount = root.findViewById(R.id.unreadCount);
        moreButton = root.findViewById(R.id.moreButton);
    }

    @NonNull
    public static ItemChatMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and detached; the caller attaches the row.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_chat_messages_list, parent, attachToParent);
    }

    @NonNull
    public static ItemChatMessagesBinding bind(@NonNull View view) {
        return new ItemChatMessagesBinding(view);
    }
}
