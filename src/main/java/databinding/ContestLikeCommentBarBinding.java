/*
 * Binds a bar with a like icon, a like count text, a comment section container and a comment count
 * text, each looked up once by id from the constructor's root. ContestPostImageBinding and
 * ContestPostTextBinding build it through bind on an included view. The inflate methods create a
 * standalone bar.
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

/** Binding of res/layout/layout_contest_like_comment_bar.xml: like and comment counts of a contest entry. */
public class ContestLikeCommentBarBinding extends LayoutBinding {
    @NonNull public final ImageView likeIcon;
    @NonNull public final TextView likeCountText;
    @NonNull public final LinearLayout commentSection;
    @NonNull public final TextView commentCountText;

    /**
     * Lookups are scoped to root, so each post's included bar yields its own four views.
     */
    public ContestLikeCommentBarBinding(@NonNull View root) {
        super(root);
        likeIcon = root.findViewById(R.id.likeIcon);
        likeCountText = root.findViewById(R.id.likeCountText);
        commentSection = root.findViewById(R.id.commentSection);
        commentCountText = root.findViewById(R.id.commentCountText);
    }

    @NonNull
    public static ContestLikeCommentBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with a null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContestLikeCommentBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_contest_like_comment_bar, parent, attachToParent);
    }

    @NonNull
    public static ContestLikeCommentBarBinding bind(@NonNull View view) {
        // This is the entry point the post bindings use; it only wraps the view and does not
        // inflate.
        return new ContestLikeCommentBarBinding(view);
    }
}
