/*
 * Binds a link post: nested author-row and footer bindings plus the post text and the link
 * preview's image, title and description. Unlike the other post rows, the author row here is
 * looked up under the id feedLinkNameContainer, so the link layout must give its author row that
 * id.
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

/** Binding of res/layout/feed_link_row.xml: a link post in the feed. */
public class FeedLinkBinding extends LayoutBinding {
    @NonNull public final FeedNameContainerBinding feedLinkNameContainer;
    @NonNull public final TextView feedText;
    @NonNull public final ImageView linkImage;
    @NonNull public final TextView linkTitle;
    @NonNull public final TextView linkDescription;
    @NonNull public final FeedFooterBinding feedFooter;

    public FeedLinkBinding(@NonNull View root) {
        super(root);
        // Uses the feedLinkNameContainer id, not feedNameContainer as in the text, image, poll and
        // intro rows.
        feedLinkNameContainer = FeedNameContainerBinding.bind(root.findViewById(R.id.feedLinkNameContainer));
        feedText = root.findViewById(R.id.feedText);
        // Image, title and description together make up the link preview.
        linkImage = root.findViewById(R.id.linkImage);
        linkTitle = root.findViewById(R.id.linkTitle);
        linkDescription = root.findViewById(R.id.linkDescription);
        feedFooter = FeedFooterBinding.bind(root.findViewById(R.id.feedFooter));
    }

    @NonNull
    public static FeedLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same delegation as the other bindings, with the link-row layout id.
     */
    @NonNull
    public static FeedLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.feed_link_row, parent, attachToParent);
    }

    @NonNull
    public static FeedLinkBinding bind(@NonNull View view) {
        return new FeedLinkBinding(view);
    }
}
