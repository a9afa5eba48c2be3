/*
 * Exposes the views of one image-gallery cell: an add-slot image, a middle frame holding a
 * thumbnail, a last frame and an overlay. All five are found once by id in the constructor.
 * Showing or hiding them is left to the code that holds the binding.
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

/** Binding of res/layout/add_image_row_item.xml: a gallery cell: add slot or thumbnail. */
public class AddImageRowItemBinding extends LayoutBinding {
    @NonNull public final ImageView firstItem;
    @NonNull public final FrameLayout middleItem;
    @NonNull public final ImageView thumb;
    @NonNull public final FrameLayout lastItem;
    /**
     * Typed as a plain View, so only View methods apply to it without a cast.
     */
    @NonNull public final View overlay;

    /**
     * Each field comes from a single findViewById on root, so the layout must keep these five ids
     * or the matching field holds null.
     */
    public AddImageRowItemBinding(@NonNull View root) {
        super(root);
        firstItem = root.findViewById(R.id.firstItem);
        middleItem = root.findViewById(R.id.middleItem);
        thumb = root.findViewById(R.id.thumb);
        lastItem = root.findViewById(R.id.lastItem);
        overlay = root.findViewById(R.id.overlay);
    }

    @NonNull
    public static AddImageRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddImageRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.add_image_row_item, parent, attachToParent);
    }

    @NonNull
    public static AddImageRowItemBinding bind(@NonNull View view) {
        return new AddImageRowItemBinding(view);
    }
}
