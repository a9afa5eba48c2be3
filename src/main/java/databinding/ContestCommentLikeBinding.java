/*
 * Holds the four views of a like row: a like icon, a count text and two LinearLayout containers.
 * Each is looked up once by id from the root given to the constructor. The inflate overloads
 * create the row through DataBindingUtil, and bind wraps an existing one.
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

/** Binding of res/layout/layout_contest_comment_like.xml: like row of a contest response. */
public class ContestCommentLikeBinding extends LayoutBinding {
    @NonNull public final ImageView ivLike;
    @NonNull public final TextView tvLikeCount;
    @NonNull public final LinearLayout extraInfoView;
    @NonNull public final LinearLayout extraActionView;

    /**
     * Plain one-to-one lookups with no aliases, so each field is its own view; the root passed in
     * must carry all four ids.
     */
    public ContestCommentLikeBinding(@NonNull View root) {
        super(root);
        ivLike = root.findViewById(R.id.ivLike);
        tvLikeCount = root.findViewById(R.id.tvLikeCount);
        extraInfoView = root.findViewById(R.id.extraInfoView);
        extraActionView = root.findViewById(R.id.extraActionView);
    }

    @NonNull
    public static ContestCommentLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the row detached, with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContestCommentLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The object returned is created by DataBindingUtil for
        // R.layout.layout_contest_comment_like, not by calling the constructor in this class.
        return DataBindingUtil.inflate(inflater, R.layout.layout_contest_comment_like, parent, attachToParent);
    }

    @NonNull
    public static ContestCommentLikeBinding bind(@NonNull View view) {
        return new ContestCommentLikeBinding(view);
    }
}
