/*
 * Binds a media post: the author row and footer come as nested bindings over the feedNameContainer
 * and feedFooter views, while the caption and the image are plain views found directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/feed_image_row.xml: a photo or video post in the feed. */
public class FeedImageBinding extends LayoutBinding {
    @NonNull public final FeedNameContainerBinding feedNameContainer;
    @NonNull public final TextView feedText;
    /**
     * The single ImageView for the media; nothing in this class tells a photo from a video.
     */
    @NonNull public final ImageView feedImage;
    @NonNull public final FeedFooterBinding feedFooter;

    public FeedImageBinding(@NonNull View root) {
        super(root);
        // Built before the footer, but the order has no effect, since each nested binding searches
        // only its own subtree.
        feedNameContainer = FeedNameContainerBinding.bind(root.findViewById(R.id.feedNameContainer));
        feedText = root.findViewById(R.id.feedText);
        feedImage = root.findViewById(R.id.feedImage);
        feedFooter = FeedFooterBinding.bind(root.findViewById(R.id.feedFooter));
    }

    @NonNull
    public static FeedImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding DataBindingUtil creates for the media-row layout.
     */
    @NonNull
    public static FeedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.feed_image_row, parent, attachToParent);
    }

    @NonNull
    public static FeedImageBinding bind(@NonNull View view) {
        return new FeedImageBinding(view);
    }
}
