/*
 * Gives typed access to the views of a contest entry screen. The constructor looks each view up
 * once by id in the root and keeps it in a final field. Three static factories either inflate the
 * layout through DataBindingUtil or wrap a view that already exists. The entry area repeats one
 * pattern three times, for video, photo and discussion, and each block has its own author row and
 * footer wrapped in nested binding classes. Several fields are second names for a view the class
 * already holds, not separate lookups.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.customview.CustomEditTextWithCounter;
import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_contest_detail.xml: a contest entry with its comments. */
public class CommentFragmentBinding extends LayoutBinding {
    @NonNull public final LinearLayout layoutRoot;
    @NonNull public final ImageView backButton;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final NestedScrollView scrollContainer;
    @NonNull public final LinearLayout commentContainer;
    @NonNull public final View group;
    @NonNull public final LinearLayout videoLayout;
    /**
     * The included view with this id is handed to UserInfoBinding.bind, so the author row's inner
     * views are reached through that nested binding rather than through fields of this class.
     */
    @NonNull public final UserInfoBinding videoUser;
    @NonNull public final ImageView videoMenu;
    @NonNull public final ImageView videoImage;
    @NonNull public final TextView videoInfo;
    /**
     * Each of the three footers is a separate ContestDetailFooterBinding built on a different
     * included view. Names such as likeIcon and likesText therefore exist three times and must be
     * reached through videoFooter, photoFooter or discussionFooter.
     */
    @NonNull public final ContestDetailFooterBinding videoFooter;
    @NonNull public final LinearLayout photoLayout;
    @NonNull public final UserInfoBinding photoUser;
    @NonNull public final ImageView photoImage;
    @NonNull public final TextView photoInfo;
    @NonNull public final ContestDetailFooterBinding photoFooter;
    @NonNull public final LinearLayout discussionLayout;
    @NonNull public final UserInfoBinding discussionUser;
    @NonNull public final TextView discussionText;
    @NonNull public final ContestDetailFooterBinding discussionFooter;
    @NonNull public final RecyclerView commentsList;
    @NonNull public final RecyclerView commentList;
    @NonNull public final View divider;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final CustomEditTextWithCounter commentInput;
    @NonNull public final CustomEditTextWithCounter edtComment;

    public CommentFragmentBinding(@NonNull View root) {
        super(root);
        layoutRoot = root.findViewById(R.id.layoutRoot);
        backButton = root.findViewById(R.id.backButton);
        scrollView = root.findViewById(R.id.scrollView);
        // scrollContainer is the same NestedScrollView object as scrollView, not a second view, so
        // scrolling or listeners set through either name act on one widget.
        scrollContainer = scrollView;
        commentContainer = root.findViewById(R.id.commentContainer);
        group = root.findViewById(R.id.group);
        videoLayout = root.findViewById(R.id.videoLayout);
        videoUser = UserInfoBinding.bind(root.findViewById(R.id.videoUser));
        videoMenu = root.findViewById(R.id.videoMenu);
        videoImage = root.findViewById(R.id.videoImage);
        videoInfo = root.findViewById(R.id.videoInfo);
        videoFooter = ContestDetailFooterBinding.bind(root.findViewById(R.id.videoFooter));
        photoLayout = root.findViewById(R.id.photoLayout);
        photoUser = UserInfoBinding.bind(root.findViewById(R.id.photoUser));
        photoImage = root.findViewById(R.id.photoImage);
        photoInfo = root.findViewById(R.id.photoInfo);
        photoFooter = ContestDetailFooterBinding.bind(root.findViewById(R.id.photoFooter));
        discussionLayout = root.findViewById(R.id.discussionLayout);
        discussionUser = UserInfoBinding.bind(root.findViewById(R.id.discussionUser));
        discussionText = root.findViewById(R.id.discussionText);
        discussionFooter = ContestDetailFooterBinding.bind(root.findViewById(R.id.discussionFooter));
        commentsList = root.findViewById(R.id.commentsList);
        // commentList and commentsList refer to one RecyclerView, so setting an adapter through
        // one name replaces it for the other as well.
        commentList = commentsList;
        divider = root.findViewById(R.id.divider);
        footerLayout = root.findViewById(R.id.footerLayout);
        commentInput = root.findViewById(R.id.commentInput);
        // Only R.id.commentInput is looked up; edtComment is that same CustomEditTextWithCounter
        // under a second name.
        edtComment = commentInput;
    }

    @NonNull
    public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the caller receives a detached hierarchy and must add
        // it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned binding is created by DataBindingUtil for R.layout.fragment_contest_detail,
        // not by the constructor above. The inflated view is added to parent only when
        // attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_contest_detail, parent, attachToParent);
    }

    @NonNull
    public static CommentFragmentBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; the view passed in must contain the ids the
        // constructor looks up.
        return new CommentFragmentBinding(view);
    }
}
