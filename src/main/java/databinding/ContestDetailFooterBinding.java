/*
 * Binds a footer row made of a like icon, a likes row container, and likes and comments texts,
 * each looked up by id once at construction. CommentFragmentBinding creates three instances of it
 * over different included views. Each instance searches only inside the view it is given.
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

/** Binding of res/layout/layout_contest_detail_footer.xml: likes and comments row under a contest post. */
public class ContestDetailFooterBinding extends LayoutBinding {
    @NonNull public final ImageView likeIcon;
    @NonNull public final LinearLayout likesRow;
    @NonNull public final TextView likesText;
    @NonNull public final TextView commentsText;

    public ContestDetailFooterBinding(@NonNull View root) {
        super(root);
        // The search is scoped to root, so when root is one of several included footers these ids
        // resolve to that footer's own children.
        likeIcon = root.findViewById(R.id.likeIcon);
        likesRow = root.findViewById(R.id.likesRow);
        likesText = root.findViewById(R.id.likesText);
        commentsText = root.findViewById(R.id.commentsText);
    }

    @NonNull
    public static ContestDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the footer with no parent and without attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContestDetailFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_contest_detail_footer, parent, attachToParent);
    }

    @NonNull
    public static ContestDetailFooterBinding bind(@NonNull View view) {
        // This is the path parent bindings use: it is called with the included footer view and
        // only wraps that view, without inflating.
        return new ContestDetailFooterBinding(view);
    }
}
