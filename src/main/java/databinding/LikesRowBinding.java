/*
 * Binds one row of a likes list: a profile picture, name and designation, plus a container of
 * action icons. Three icons are looked up by id, and each is then given a second field name that
 * refers to the same ImageView, giving ten fields over seven views. inflate uses DataBindingUtil
 * with the likes row layout; bind wraps an existing row.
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

/** Binding of res/layout/likes_row_item.xml: one person in a likes list. */
public class LikesRowBinding extends LayoutBinding {
    @NonNull public final ImageView profilePic;
    @NonNull public final TextView nameText;
    @NonNull public final TextView designationText;
    @NonNull public final LinearLayout actionsContainer;
    @NonNull public final ImageView bookmarkIcon;
    @NonNull public final ImageView bookmark;
    @NonNull public final ImageView actionIcon;
    @NonNull public final ImageView menuIcon;
    @NonNull public final ImageView extraActionIcon;
    @NonNull public final ImageView removeIcon;

    public LikesRowBinding(@NonNull View root) {
        super(root);
        profilePic = root.findViewById(R.id.profilePic);
        nameText = root.findViewById(R.id.nameText);
        designationText = root.findViewById(R.id.designationText);
        actionsContainer = root.findViewById(R.id.actionsContainer);
        bookmarkIcon = root.findViewById(R.id.bookmarkIcon);
        // bookmark, menuIcon and removeIcon copy the references of bookmarkIcon, actionIcon and
        // extraActionIcon. For example, hiding removeIcon hides extraActionIcon, because the two
        // names point to one view.
        bookmark = bookmarkIcon;
        actionIcon = root.findViewById(R.id.actionIcon);
        menuIcon = actionIcon;
        extraActionIcon = root.findViewById(R.id.extraActionIcon);
        removeIcon = extraActionIcon;
    }

    @NonNull
    public static LikesRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LikesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.likes_row_item, parent, attachToParent);
    }

    @NonNull
    public static LikesRowBinding bind(@NonNull View view) {
        return new LikesRowBinding(view);
    }
}
