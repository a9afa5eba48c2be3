/*
 * Extends LayoutBinding like the other classes here and exposes the views of an introduction post,
 * reached through inflate or bind. The author row and footer are nested bindings; between them sit
 * a frame for the template content, the intro text, an icon and an interested text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/feed_intro_row.xml: an introduction post in the feed, drawn on its template. */
public class FeedViewHolder extends LayoutBinding {
    @NonNull public final FeedNameContainerBinding feedNameContainer;
    @NonNull public final FrameLayout contentLayout;
    @NonNull public final TextView introText;
    @NonNull public final ImageView iconImageView;
    @NonNull public final TextView txtInterested;
    @NonNull public final FeedFooterBinding feedFooter;

    /**
     * Only looks up views; the nested bindings are built first and last, but each searches only
     * its own subtree, so the order does not matter.
     */
    public FeedViewHolder(@NonNull View root) {
        super(root);
        feedNameContainer = FeedNameContainerBinding.bind(root.findViewById(R.id.feedNameContainer));
        contentLayout = root.findViewById(R.id.contentLayout);
        introText = root.findViewById(R.id.introText);
        iconImageView = root.findViewById(R.id.iconImageView);
        txtInterested = root.findViewById(R.id.txtInterested);
        feedFooter = FeedFooterBinding.bind(root.findViewById(R.id.feedFooter));
    }

    @NonNull
    public static FeedViewHolder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedViewHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.feed_intro_row, parent, attachToParent);
    }

    /**
     * Constructs directly from an existing view, for a view that was inflated elsewhere.
     */
    @NonNull
    public static FeedViewHolder bind(@NonNull View view) {
        return new FeedViewHolder(view);
    }
}
