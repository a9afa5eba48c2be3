/*
 * Binds one contest video entry: the author row, the thumbnail, the info text, the like and
 * comment bar, the comment list and the logged-in user's add-comment row. Three of these are
 * included layouts, so their views are reached through nested bindings built during construction
 * rather than through plain fields. Callers get a binding either by inflating the layout or by
 * wrapping an existing entry view with bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/contest_post_video.xml: a video entry of a contest. */
public class ContestPostVideoBinding extends LayoutBinding {
    @NonNull public final ContestPostUserBinding nameContainer;
    @NonNull public final ImageView videoThumbnail;
    @NonNull public final TextView postInfo;
    @NonNull public final ContestLikeCommentBarBinding likeCommentBar;
    @NonNull public final LinearLayout commentContainer;
    @NonNull public final LoggedInUserBinding loggedInUser;
    @NonNull public final TextView addComment;

    public ContestPostVideoBinding(@NonNull View root) {
        super(root);
        // Each nested binding is built from the included view found by id, so that view must
        // exist. ContestPostUserBinding calls findViewById on it, and a null view would throw a
        // NullPointerException.
        nameContainer = ContestPostUserBinding.bind(root.findViewById(R.id.nameContainer));
        videoThumbnail = root.findViewById(R.id.videoThumbnail);
        postInfo = root.findViewById(R.id.postInfo);
        likeCommentBar = ContestLikeCommentBarBinding.bind(root.findViewById(R.id.likeCommentBar));
        commentContainer = root.findViewById(R.id.commentContainer);
        loggedInUser = LoggedInUserBinding.bind(root.findViewById(R.id.loggedInUser));
        addComment = root.findViewById(R.id.addComment);
    }

    @NonNull
    public static ContestPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContestPostVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.contest_post_video, parent, attachToParent);
    }

    @NonNull
    public static ContestPostVideoBinding bind(@NonNull View view) {
        return new ContestPostVideoBinding(view);
    }
}
