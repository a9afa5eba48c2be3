/*
 * Combines two nested bindings, one for the author row and one for the like controls, with the
 * comment text and the posted label. The nested bindings are made by their own bind methods from
 * the views found at their ids, so a change to those groups lives in their classes, not here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import com.torritra.exin2022.R;

/** Binding of res/layout/text_contest_layout.xml: one response to a contest. */
public class TextContestLayoutBinding extends LayoutBinding {
    @NonNull public final ContestCommentUserBinding nameContainer;
    @NonNull public final TextView comment;
    @NonNull public final TextView tvPosted;
    @NonNull public final ContestCommentLikeBinding likeContainer;

    public TextContestLayoutBinding(@NonNull View root) {
        super(root);
        // The nested bindings are made from whatever findViewById returns for nameContainer and
        // likeContainer. Those ids must exist under root for the nested bind calls to receive a
        // view.
        nameContainer = ContestCommentUserBinding.bind(root.findViewById(R.id.nameContainer));
        comment = root.findViewById(R.id.comment);
        tvPosted = root.findViewById(R.id.tvPosted);
        likeContainer = ContestCommentLikeBinding.bind(root.findViewById(R.id.likeContainer));
    }

    @NonNull
    public static TextContestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextContestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent makes attachToParent irrelevant.
        return DataBindingUtil.inflate(inflater, R.layout.text_contest_layout, parent, attachToParent);
    }

    @NonNull
    public static TextContestLayoutBinding bind(@NonNull View view) {
        return new TextContestLayoutBinding(view);
    }
}
