/*
 * Holds references to the eleven views of a chat conversation item, each found by an id spelled
 * the same as its field, so callers reach them without repeated searches. inflate builds the item
 * from its layout, and bind wraps one already inflated.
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

/** Binding of res/layout/item_chat_conversation_text.xml. A text or GIF message. */
public class TextItemBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout u;
    @NonNull public final android.widget.ImageView w;
    @NonNull public final android.widget.TextView D;
    @NonNull public final android.widget.LinearLayout z;
    @NonNull public final com.torritra.customview.RoundedCornerLayout B;
    @NonNull public final android.widget.LinearLayout C;
    @NonNull public final com.giphy.sdk.ui.views.GPHMediaView t;
    @NonNull public final android.widget.ProgressBar x;
    @NonNull public final com.torritra.theme.views.CustomThemeTextView F;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView E;
    @NonNull public final android.view.View v;

    /**
     * Each lookup uses the id named like its field, and the order does not matter because none of
     * them depends on another. A view whose class differs from the field's declared type makes the
     * assignment throw ClassCastException, since findViewById's generic result is cast to that
     * type.
     */
    public TextItemBinding(@NonNull View root) {
        super(root);
        u = root.findViewById(R.id.u);
        w = root.findViewById(R.id.w);
        D = root.findViewById(R.id.D);
        z = root.findViewById(R.id.z);
        B = root.findViewById(R.id.B);
        C = root.findViewById(R.id.C);
        t = root.findViewById(R.id.t);
        x = root.findViewById(R.id.x);
        F = root.findViewById(R.id.F);
        E = root.findViewById(R.id.E);
        v = root.findViewById(R.id.v);
    }

    /**
     * No parent and no attachment, so the root's layout parameters are not resolved against a
     * container.
     */
    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_chat_conversation_text, parent, attachToParent);
    }

    /**
     * Repeats all eleven lookups on each call; nothing is inflated.
     */
    @NonNull
    public static TextItemBinding bind(@NonNull View view) {
        return new TextItemBinding(view);
    }
}
