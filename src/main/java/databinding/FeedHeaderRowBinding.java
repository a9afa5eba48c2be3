/*
 * Exposes the profile picture and the create-post prompt of the feed's top row, each found once by
 * id from the row's root.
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

/** Binding of res/layout/feed_header_row.xml: the create-a-post row at the top of the feed. */
public class FeedHeaderRowBinding extends LayoutBinding {
    @NonNull public final ImageView profilePic;
    @NonNull public final TextView createPostText;

    public FeedHeaderRowBinding(@NonNull View root) {
        super(root);
        // The id profilePic also appears in the author-row binding; lookups here search only this
        // row's tree, so the two do not collide when each binding gets its own root.
        profilePic = root.findViewById(R.id.profilePic);
        createPostText = root.findViewById(R.id.createPostText);
    }

    /**
     * Inflates detached; the caller decides where the row is added.
     */
    @NonNull
    public static FeedHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedHeaderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.feed_header_row, parent, attachToParent);
    }

    @NonNull
    public static FeedHeaderRowBinding bind(@NonNull View view) {
        return new FeedHeaderRowBinding(view);
    }
}
