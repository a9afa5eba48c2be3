/*
 * Holds the four views of the full-screen image preview: a close icon, a title, the preview
 * ImageView and a text view. The constructor resolves each one by id under the root a single time.
 * The tree itself comes from the static inflate methods or, through bind, from a view already
 * created.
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

/** Binding of res/layout/fragment_full_screen_image_preview.xml, a full-screen picture (the QR badge): close, title, the picture and its text. */
public class FragmentFullScreenImagePreviewBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView ivClose;
    @NonNull public final android.widget.TextView tvTitle;
    @NonNull public final android.widget.ImageView ivPreview;
    @NonNull public final android.widget.TextView tvUrl;

    public FragmentFullScreenImagePreviewBinding(@NonNull View root) {
        super(root);
        ivClose = root.findViewById(R.id.ivClose);
        tvTitle = root.findViewById(R.id.tvTitle);
        ivPreview = root.findViewById(R.id.ivPreview);
        tvUrl = root.findViewById(R.id.tvUrl);
    }

    @NonNull
    public static FragmentFullScreenImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root is returned on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullScreenImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_full_screen_image_preview, parent, attachToParent);
    }

    @NonNull
    public static FragmentFullScreenImagePreviewBinding bind(@NonNull View view) {
        // Looks up views in the given tree instead of inflating a new one.
        return new FragmentFullScreenImagePreviewBinding(view);
    }
}
