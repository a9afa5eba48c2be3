/*
 * Gives typed access to the views of one video row, each looked up once by id under the row's
 * root. btnDelete is a second name for videoDeleteIcon. The class sets no content or listeners.
 * The static factories inflate the row or wrap an existing root.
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

/** Binding of res/layout/product_video_item.xml. */
public class ProductVideoItemBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView videoCaption;
    @NonNull public final android.widget.ImageView videoDeleteIcon;
    /**
     * Typed as plain View, so any view class the layout uses for this id fits without a cast.
     */
    @NonNull public final android.view.View videoPlay;
    @NonNull public final android.widget.ImageView videoThumb;
    @NonNull public final android.widget.TextView videoType;
    /** The row's view that opens the delete sheet (videoDeleteIcon), under the name the click dispatcher disables. */
    @NonNull public final android.view.View btnDelete;

    public ProductVideoItemBinding(@NonNull View root) {
        super(root);
            videoCaption = root.findViewById(R.id.videoCaption);
            videoDeleteIcon = root.findViewById(R.id.videoDeleteIcon);
            videoPlay = root.findViewById(R.id.videoPlay);
            videoThumb = root.findViewById(R.id.videoThumb);
            videoType = root.findViewById(R.id.videoType);
            // Assigned after videoDeleteIcon is found, so it is the same view and shares its click
            // listener and enabled state.
            btnDelete = videoDeleteIcon;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the caller attaches the row.
     */
    @NonNull
    public static ProductVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.product_video_item, parent, attachToParent);
    }

    /**
     * Wraps an already inflated row without inflating again.
     */
    @NonNull
    public static ProductVideoItemBinding bind(@NonNull View view) {
        return new ProductVideoItemBinding(view);
    }
}
