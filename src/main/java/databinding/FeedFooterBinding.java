/*
 * Holds the like icon, like count and comment count of one post footer; the text, image, link,
 * intro and poll bindings each build one of these with bind over their own footer view rather than
 * inflating it.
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

/** Binding of res/layout/layout_feed_footer.xml: like and comment row of a feed post. */
public class FeedFooterBinding extends LayoutBinding {
    @NonNull public final ImageView likeIcon;
    @NonNull public final TextView likeCount;
    @NonNull public final TextView commentCount;

    /**
     * When created by another binding, root is that binding's feedFooter view, so these three
     * lookups stay inside one post's footer.
     */
    public FeedFooterBinding(@NonNull View root) {
        super(root);
        likeIcon = root.findViewById(R.id.likeIcon);
        likeCount = root.findViewById(R.id.likeCount);
        commentCount = root.findViewById(R.id.commentCount);
    }

    @NonNull
    public static FeedFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_feed_footer, parent, attachToParent);
    }

    /**
     * The path the enclosing bindings use to wrap a footer already present in their tree.
     */
    @NonNull
    public static FeedFooterBinding bind(@NonNull View view) {
        return new FeedFooterBinding(view);
    }
}
