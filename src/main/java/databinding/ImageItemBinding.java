/*
 * Looks up four views of an image message once, at construction, by ids named like the fields, and
 * keeps them in final fields for the code that fills the row. The inflate overloads create the row
 * through DataBindingUtil; bind wraps a row view that already exists.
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

/** Binding of res/layout/item_chat_conversation_image.xml. An image message. */
public class ImageItemBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout t;
    @NonNull public final android.widget.ImageView u;
    @NonNull public final android.widget.TextView x;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView y;

    /**
     * root must contain all four ids; findViewById returns null for an absent id and nothing here
     * checks it.
     */
    public ImageItemBinding(@NonNull View root) {
        super(root);
        t = root.findViewById(R.id.t);
        u = root.findViewById(R.id.u);
        x = root.findViewById(R.id.x);
        y = root.findViewById(R.id.y);
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_chat_conversation_image, parent, attachToParent);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View view) {
        return new ImageItemBinding(view);
    }
}
