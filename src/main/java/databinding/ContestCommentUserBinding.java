/*
 * Binds an author row: a profile image, name and designation texts, and a menu icon, all found by
 * id once from the root. The factories either inflate the row through DataBindingUtil or wrap an
 * existing view.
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

/** Binding of res/layout/layout_contest_comment_user.xml: author row of a contest response. */
public class ContestCommentUserBinding extends LayoutBinding {
    @NonNull public final ImageView ivProfilePic;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvDesignation;
    @NonNull public final ImageView ivMenu;
    @NonNull public final ImageView ivMore;

    public ContestCommentUserBinding(@NonNull View root) {
        super(root);
        ivProfilePic = root.findViewById(R.id.ivProfilePic);
        tvName = root.findViewById(R.id.tvName);
        tvDesignation = root.findViewById(R.id.tvDesignation);
        ivMenu = root.findViewById(R.id.ivMenu);
        // ivMore is not looked up on its own; it points to the ivMenu view, so both names share
        // one ImageView and one click listener.
        ivMore = ivMenu;
    }

    @NonNull
    public static ContestCommentUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with a null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContestCommentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_contest_comment_user, parent, attachToParent);
    }

    @NonNull
    public static ContestCommentUserBinding bind(@NonNull View view) {
        // Wraps an existing view directly through the constructor.
        return new ContestCommentUserBinding(view);
    }
}
