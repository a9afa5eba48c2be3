/*
 * Binds the reaction emoji row, an included layout that other bindings, such as the chat options
 * sheet, build by calling bind on the view they find. It exposes one container view under two
 * field names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/layout_emoji_row.xml, the row of reaction emojis included in the chat options sheet and in each chat message. */
public class LayoutEmojiRowBinding extends LayoutBinding {
    @NonNull public final LinearLayout emojiContainer;
    @NonNull public final LinearLayout emojiRow;

    public LayoutEmojiRowBinding(@NonNull View root) {
        super(root);
        emojiContainer = root.findViewById(R.id.emojiContainer);
        // emojiRow is the same object as emojiContainer, not a second lookup, so changes made
        // through either field affect the one view.
        emojiRow = emojiContainer;
    }

    @NonNull
    public static LayoutEmojiRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmojiRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the row on its own, for use outside an include.
        return DataBindingUtil.inflate(inflater, R.layout.layout_emoji_row, parent, attachToParent);
    }

    @NonNull
    public static LayoutEmojiRowBinding bind(@NonNull View view) {
        return new LayoutEmojiRowBinding(view);
    }
}
