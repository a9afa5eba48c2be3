/*
 * Binds one tile of the cover image picker: the outer frame, an inner content frame, the image, a
 * selection overlay and an empty-state view. All five are found by id once in the constructor. A
 * tile can be inflated fresh or bound to an existing view.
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

/** Binding of res/layout/layout_cover_image_item.xml: one cover image choice. */
public class CoverImageItemBinding extends LayoutBinding {
    @NonNull public final FrameLayout itemFrame;
    @NonNull public final FrameLayout coverContent;
    @NonNull public final ImageView imgCover;
    @NonNull public final View selectedOverlay;
    @NonNull public final View emptyState;

    public CoverImageItemBinding(@NonNull View root) {
        super(root);
        itemFrame = root.findViewById(R.id.itemFrame);
        coverContent = root.findViewById(R.id.coverContent);
        imgCover = root.findViewById(R.id.imgCover);
        // The overlay and empty-state fields are typed as plain View, so the layout may use any
        // view class for them without a cast here. Only base View calls, such as visibility
        // changes, are available through these fields.
        selectedOverlay = root.findViewById(R.id.selectedOverlay);
        emptyState = root.findViewById(R.id.emptyState);
    }

    @NonNull
    public static CoverImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoverImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_cover_image_item, parent, attachToParent);
    }

    @NonNull
    public static CoverImageItemBinding bind(@NonNull View view) {
        return new CoverImageItemBinding(view);
    }
}
