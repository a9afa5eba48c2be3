/*
 * Keeps the picture, name and designation views of one contact row. They are resolved once by id
 * in the constructor, so callers reach them as fields. inflate creates the row from
 * item_new_chat_contact_list through DataBindingUtil, and bind wraps a row that already exists.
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

/** Binding of res/layout/item_new_chat_contact_list.xml. One contact to start a chat with. */
public class ItemNewChatContactBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView profilePic;
    @NonNull public final android.widget.TextView userName;
    @NonNull public final android.widget.TextView designation;

    /**
     * Lookups fail quietly: findViewById returns null for an id that is not under root, so pass
     * only views built from this layout.
     */
    public ItemNewChatContactBinding(@NonNull View root) {
        super(root);
        profilePic = root.findViewById(R.id.profilePic);
        userName = root.findViewById(R.id.userName);
        designation = root.findViewById(R.id.designation);
    }

    /**
     * Delegates with no parent and no attachment.
     */
    @NonNull
    public static ItemNewChatContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewChatContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_new_chat_contact_list, parent, attachToParent);
    }

    @NonNull
    public static ItemNewChatContactBinding bind(@NonNull View view) {
        return new ItemNewChatContactBinding(view);
    }
}
