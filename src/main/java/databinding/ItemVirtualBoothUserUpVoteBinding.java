/*
 * Exposes the views of one voter row: an action layout, a circular picture, initials, name and
 * designation, each resolved once by id in the constructor. The same picture view can be reached
 * both as ivQnAVote and as profileView. inflate builds the row from
 * item_virtual_booth_user_up_vote, and bind wraps an existing row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;
import com.torritra.utils.CircularImageView;

/** Binding of res/layout/item_virtual_booth_user_up_vote.xml, one voter row of the upvote list. */
public class ItemVirtualBoothUserUpVoteBinding extends LayoutBinding {
    @NonNull public final LinearLayout layoutAction;
    /**
     * Typed as CircularImageView, so the view with this id must be of that class, or the
     * assignment throws ClassCastException.
     */
    @NonNull public final CircularImageView ivQnAVote;
    /** The voter's picture tapped to open their profile (ivQnAVote), under the name the click dispatcher disables. */
    @NonNull public final CircularImageView profileView;
    @NonNull public final TextView txtInitials;
    @NonNull public final TextView txtName;
    @NonNull public final TextView txtDesignation;

    public ItemVirtualBoothUserUpVoteBinding(@NonNull View root) {
        super(root);
        layoutAction = root.findViewById(R.id.layoutAction);
        ivQnAVote = root.findViewById(R.id.ivQnAVote);
        // Both names point to the same object. A click listener set through profileView replaces
        // one set through ivQnAVote, since a view holds only one click listener.
        profileView = ivQnAVote;
        txtInitials = root.findViewById(R.id.txtInitials);
        txtName = root.findViewById(R.id.txtName);
        txtDesignation = root.findViewById(R.id.txtDesignation);
    }

    /**
     * Passes null and false, so the caller attaches the returned root.
     */
    @NonNull
    public static ItemVirtualBoothUserUpVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVirtualBoothUserUpVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_virtual_booth_user_up_vote, parent, attachToParent);
    }

    @NonNull
    public static ItemVirtualBoothUserUpVoteBinding bind(@NonNull View view) {
        return new ItemVirtualBoothUserUpVoteBinding(view);
    }
}
