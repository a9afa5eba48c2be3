/*
 * Looks up the thumbnail's two image views once, at construction, and keeps them in final fields
 * so a caller can set both images without repeated searches. The inflate overloads create the
 * thumbnail through DataBindingUtil; bind wraps one that already exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/introduction_image_thumb_layout.xml: one template thumbnail. */
public class IntroductionImageThumbLayoutBinding extends LayoutBinding {
    @NonNull public final ImageView ivThumb;
    @NonNull public final ImageView ivSelected;

    /**
     * root must contain both ids; findViewById returns null for an absent one and nothing here
     * checks it.
     */
    public IntroductionImageThumbLayoutBinding(@NonNull View root) {
        super(root);
        ivThumb = root.findViewById(R.id.ivThumb);
        ivSelected = root.findViewById(R.id.ivSelected);
    }

    @NonNull
    public static IntroductionImageThumbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroductionImageThumbLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.introduction_image_thumb_layout, parent, attachToParent);
    }

    @NonNull
    public static IntroductionImageThumbLayoutBinding bind(@NonNull View view) {
        return new IntroductionImageThumbLayoutBinding(view);
    }
}
