/*
 * Holds the views of a single comment row, found once by id in the root the constructor receives,
 * and offers the same inflate and bind factories as the other bindings here.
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

/** Binding of res/layout/comment_row_layout.xml: one comment. */
public class CommentRowBinding extends LayoutBinding {
    @NonNull public final ImageView profilePic;
    @NonNull public final TextView userName;
    @NonNull public final TextView designationText;
    @NonNull public final TextView designation;
    @NonNull public final TextView commentText;
    @NonNull public final TextView timeText;
    @NonNull public final TextView commentTime;
    @NonNull public final ImageView optionsIcon;
    @NonNull public final ImageView ivSelfMore;

    /**
     * Looks up six ids. designation, commentTime and ivSelfMore copy the references from
     * designationText, timeText and optionsIcon, so each pair is one widget under two names and a
     * change made through either name shows on both.
     */
    public CommentRowBinding(@NonNull View root) {
        super(root);
        profilePic = root.findViewById(R.id.profilePic);
        userName = root.findViewById(R.id.userName);
        designationText = root.findViewById(R.id.designationText);
        designation = designationText;
        commentText = root.findViewById(R.id.commentText);
        timeText = root.findViewById(R.id.timeText);
        commentTime = timeText;
        optionsIcon = root.findViewById(R.id.optionsIcon);
        ivSelfMore = optionsIcon;
    }

    @NonNull
    public static CommentRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the row with no parent and without attaching it, so the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.comment_row_layout, parent, attachToParent);
    }

    @NonNull
    public static CommentRowBinding bind(@NonNull View view) {
        // Builds the binding straight from an existing row view; nothing is inflated on this path.
        return new CommentRowBinding(view);
    }
}
