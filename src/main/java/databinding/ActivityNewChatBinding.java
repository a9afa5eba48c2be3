/*
 * Binds a single view of the new-chat layout, its FrameLayout container, so callers reach it
 * without a lookup. inflate builds the layout through DataBindingUtil, and bind wraps one already
 * built.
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

/** Binding of res/layout/activity_new_chat.xml. The one-to-one chat screen: holds the contact search or the conversation. */
public class ActivityNewChatBinding extends LayoutBinding {
    @NonNull public final android.widget.FrameLayout fragmentContainer;

    /**
     * root must contain a view with id fragmentContainer, since findViewById returns null
     * otherwise.
     */
    public ActivityNewChatBinding(@NonNull View root) {
        super(root);
        fragmentContainer = root.findViewById(R.id.fragmentContainer);
    }

    @NonNull
    public static ActivityNewChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The binding type is inferred from this method's return type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_new_chat, parent, attachToParent);
    }

    @NonNull
    public static ActivityNewChatBinding bind(@NonNull View view) {
        // Wraps view without inflating anything.
        return new ActivityNewChatBinding(view);
    }
}
