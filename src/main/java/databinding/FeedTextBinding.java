/*
 * Binds a plain text post as three parts: a nested author-row binding, the post text, and a nested
 * footer binding, the nested ones built over views already inside this row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/feed_text_row.xml: a discussion post in the feed. */
public class FeedTextBinding extends LayoutBinding {
    @NonNull public final FeedNameContainerBinding feedNameContainer;
    @NonNull public final TextView feedText;
    @NonNull public final FeedFooterBinding feedFooter;

    public FeedTextBinding(@NonNull View root) {
        super(root);
        // Passing the found view to bind wraps it in place; no second copy of the author row is
        // inflated.
        feedNameContainer = FeedNameContainerBinding.bind(root.findViewById(R.id.feedNameContainer));
        feedText = root.findViewById(R.id.feedText);
        feedFooter = FeedFooterBinding.bind(root.findViewById(R.id.feedFooter));
    }

    @NonNull
    public static FeedTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the text-row layout; the other post types use their own layouts with the same nested
     * parts.
     */
    @NonNull
    public static FeedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.feed_text_row, parent, attachToParent);
    }

    @NonNull
    public static FeedTextBinding bind(@NonNull View view) {
        return new FeedTextBinding(view);
    }
}
