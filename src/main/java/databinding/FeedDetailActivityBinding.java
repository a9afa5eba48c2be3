/*
 * Collects the views of the post detail screen: a toolbar with back button and title, a scrolling
 * body with the author row, post text, image, poll options and like and comment counts, the
 * comment list, and the comment input with its send button. The author row is not a plain view but
 * a nested FeedNameContainerBinding built over the view with id nameContainer, so its own children
 * are reached through that object. All lookups happen once in the constructor and the final fields
 * never change afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/activity_feed_detail.xml: a feed post with its comments. */
public class FeedDetailActivityBinding extends LayoutBinding {
    @NonNull public final LinearLayout toolbar;
    @NonNull public final ImageView backButton;
    @NonNull public final TextView titleText;
    @NonNull public final NestedScrollView nestedScrollView;
    @NonNull public final LinearLayout detailContent;
    @NonNull public final LinearLayout contentLayout;
    /**
     * Reach the author's picture, name and menu icon through this object's fields, for example
     * nameContainer.userName, not through this class.
     */
    @NonNull public final FeedNameContainerBinding nameContainer;
    @NonNull public final TextView postText;
    @NonNull public final ImageView postImage;
    @NonNull public final LinearLayout pollOptions;
    @NonNull public final ImageView likeIcon;
    @NonNull public final TextView likesText;
    @NonNull public final TextView commentsText;
    @NonNull public final RecyclerView commentsList;
    @NonNull public final EditText commentInput;
    @NonNull public final TextView sendButton;

    public FeedDetailActivityBinding(@NonNull View root) {
        super(root);
        toolbar = root.findViewById(R.id.toolbar);
        backButton = root.findViewById(R.id.backButton);
        titleText = root.findViewById(R.id.titleText);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        detailContent = root.findViewById(R.id.detailContent);
        contentLayout = root.findViewById(R.id.contentLayout);
        // bind runs findViewById again inside the nameContainer view, so the author-row ids are
        // searched only within that subtree and cannot match a same-named id elsewhere on the
        // screen.
        nameContainer = FeedNameContainerBinding.bind(root.findViewById(R.id.nameContainer));
        postText = root.findViewById(R.id.postText);
        postImage = root.findViewById(R.id.postImage);
        pollOptions = root.findViewById(R.id.pollOptions);
        likeIcon = root.findViewById(R.id.likeIcon);
        likesText = root.findViewById(R.id.likesText);
        commentsText = root.findViewById(R.id.commentsText);
        commentsList = root.findViewById(R.id.commentsList);
        commentInput = root.findViewById(R.id.commentInput);
        sendButton = root.findViewById(R.id.sendButton);
    }

    /**
     * Creates the screen's view tree with no parent; nothing is attached until a caller places it.
     */
    @NonNull
    public static FeedDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_feed_detail, parent, attachToParent);
    }

    @NonNull
    public static FeedDetailActivityBinding bind(@NonNull View view) {
        return new FeedDetailActivityBinding(view);
    }
}
