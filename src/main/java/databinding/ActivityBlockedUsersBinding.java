/*
 * Holds the views of the blocked users screen, found by id once in the constructor: a back icon,
 * the list of blocked users and the text shown when there are none. The static inflate and bind
 * methods are the ways to get one, either from a fresh layout or from an existing view.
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
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/activity_blocked_users.xml, the blocked users list. */
public class ActivityBlockedUsersBinding extends LayoutBinding {
    @NonNull public final ImageView imgBack;
    @NonNull public final RecyclerView rvBlockedUsers;
    @NonNull public final TextView tvNoBlockedUsers;

    public ActivityBlockedUsersBinding(@NonNull View root) {
        super(root);
        imgBack = root.findViewById(R.id.imgBack);
        rvBlockedUsers = root.findViewById(R.id.rvBlockedUsers);
        tvNoBlockedUsers = root.findViewById(R.id.tvNoBlockedUsers);
    }

    @NonNull
    public static ActivityBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the caller must add the root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlockedUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_blocked_users, parent, attachToParent);
    }

    @NonNull
    public static ActivityBlockedUsersBinding bind(@NonNull View view) {
        // Wraps an already inflated view without inflating again.
        return new ActivityBlockedUsersBinding(view);
    }
}
