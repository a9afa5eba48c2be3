/*
 * Gives typed access to the chat message options sheet: a nested emoji row binding, a block of
 * extra options, reply, copy, pin and delete actions, and a cancel button. The constructor
 * resolves all of them by id from the root. The factories inflate the layout, detached or
 * attached, or bind an existing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/layout_chat_options_bottom_sheet.xml, the chat message options sheet. */
public class LayoutChatOptionsBottomSheetBinding extends LayoutBinding {
    @NonNull public final RelativeLayout relNotch;
    @NonNull public final LayoutEmojiRowBinding emojiLayout;
    @NonNull public final LinearLayout extraOptionsLayout;
    @NonNull public final TextView linReplyTo;
    @NonNull public final TextView linCopyText;
    @NonNull public final TextView linPin;
    @NonNull public final TextView linDelete;
    @NonNull public final TextView cancelBtn;

    public LayoutChatOptionsBottomSheetBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        // The emoji row is an included layout, so its own binding is built on the view found under
        // emojiLayout. Its children are then looked up inside that view, not across the whole
        // sheet.
        emojiLayout = LayoutEmojiRowBinding.bind(root.findViewById(R.id.emojiLayout));
        extraOptionsLayout = root.findViewById(R.id.extraOptionsLayout);
        linReplyTo = root.findViewById(R.id.linReplyTo);
        linCopyText = root.findViewById(R.id.linCopyText);
        linPin = root.findViewById(R.id.linPin);
        linDelete = root.findViewById(R.id.linDelete);
        cancelBtn = root.findViewById(R.id.cancelBtn);
    }

    @NonNull
    public static LayoutChatOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChatOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_chat_options_bottom_sheet, parent, attachToParent);
    }

    /**
     * Each call makes a new binding and repeats all the lookups.
     */
    @NonNull
    public static LayoutChatOptionsBottomSheetBinding bind(@NonNull View view) {
        return new LayoutChatOptionsBottomSheetBinding(view);
    }
}
