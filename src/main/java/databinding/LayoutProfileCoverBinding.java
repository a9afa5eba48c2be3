/*
 * Exposes the profile cover's frame and the image inside it, both found by id when the binding is
 * built. Static methods inflate the layout or bind an existing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_profile_cover.xml, the profile header's cover image. */
public class LayoutProfileCoverBinding extends LayoutBinding {
    @NonNull public final FrameLayout layoutCover;
    @NonNull public final ImageView imgCover;

    /**
     * layoutCover is looked up by id under root rather than taken as root. It may therefore be
     * root itself or a descendant, because findViewById also matches the view it is called on.
     */
    public LayoutProfileCoverBinding(@NonNull View root) {
        super(root);
        layoutCover = root.findViewById(R.id.layoutCover);
        imgCover = root.findViewById(R.id.imgCover);
    }

    @NonNull
    public static LayoutProfileCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_profile_cover, parent, attachToParent);
    }

    @NonNull
    public static LayoutProfileCoverBinding bind(@NonNull View view) {
        return new LayoutProfileCoverBinding(view);
    }
}
