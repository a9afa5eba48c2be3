/*
 * Wraps the author row shared by feed posts and the post detail screen: picture, name,
 * designation, post time and a more-options icon, the icon under two names. Other bindings create
 * it through bind on their author-row view instead of inflating it.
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

/** Binding of res/layout/layout_feed_name_container.xml: author row of a feed post. */
public class FeedNameContainerBinding extends LayoutBinding {
    @NonNull public final ImageView profilePic;
    @NonNull public final TextView userName;
    @NonNull public final TextView designation;
    @NonNull public final TextView postTime;
    @NonNull public final ImageView imgMore;
    /**
     * Same ImageView as imgMore; a click listener set through one name replaces one set through
     * the other.
     */
    @NonNull public final ImageView ivMore;

    public FeedNameContainerBinding(@NonNull View root) {
        super(root);
        // Searched inside root only, so each post row finds its own author row and not another
        // row's.
        profilePic = root.findViewById(R.id.profilePic);
        userName = root.findViewById(R.id.userName);
        designation = root.findViewById(R.id.designation);
        postTime = root.findViewById(R.id.postTime);
        imgMore = root.findViewById(R.id.imgMore);
        ivMore = imgMore;
    }

    @NonNull
    public static FeedNameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedNameContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_feed_name_container, parent, attachToParent);
    }

    @NonNull
    public static FeedNameContainerBinding bind(@NonNull View view) {
        return new FeedNameContainerBinding(view);
    }
}
