/*
 * Exposes the views of the view-more layout, found by id once in the constructor. Several fields
 * are second names for a view already looked up, so the 14 fields hold 10 distinct views:
 * imgBookmark shares ivBookmark's view, layoutBookmark and bookmarkButton share llBookmark's, and
 * layoutTeamMembers shares llMessages'. Instances come from inflating through DataBindingUtil or
 * from bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_virtual_booth_view_more.xml. */
public class FragmentVirtualBoothViewMoreBinding extends LayoutBinding {
    @NonNull public final android.widget.TextView actionButton;
    @NonNull public final android.widget.ImageView ivBookmark;
    @NonNull public final android.widget.ImageView imgBookmark;
    @NonNull public final android.widget.ImageView ivDefaultExhibitor;
    @NonNull public final android.widget.ImageView ivExhibitor;
    @NonNull public final android.widget.LinearLayout llBookmark;
    @NonNull public final android.widget.LinearLayout layoutBookmark;
    @NonNull public final android.widget.LinearLayout bookmarkButton;
    @NonNull public final android.widget.LinearLayout llMessages;
    @NonNull public final android.widget.LinearLayout layoutTeamMembers;
    @NonNull public final android.widget.LinearLayout llViewProfile;
    @NonNull public final android.widget.RelativeLayout relNotch;
    @NonNull public final android.widget.TextView tvExhibitorName;
    @NonNull public final android.view.View viewForeGround;

    public FragmentVirtualBoothViewMoreBinding(@NonNull View root) {
        super(root);
            // Each alias line must stay after the lookup it copies, because Java rejects reading a
            // final field before it is assigned.
            actionButton = root.findViewById(R.id.actionButton);
            ivBookmark = root.findViewById(R.id.ivBookmark);
            // This is the same object as ivBookmark, not a second view, so an image or visibility
            // set through either name shows on both.
            imgBookmark = ivBookmark;
            ivDefaultExhibitor = root.findViewById(R.id.ivDefaultExhibitor);
            ivExhibitor = root.findViewById(R.id.ivExhibitor);
            llBookmark = root.findViewById(R.id.llBookmark);
            // layoutBookmark and bookmarkButton both point to llBookmark's view, so a click
            // listener set through one name replaces a listener set through another.
            layoutBookmark = llBookmark;
            bookmarkButton = llBookmark;
            llMessages = root.findViewById(R.id.llMessages);
            // This shares llMessages' view, so visibility or listeners set through either name
            // affect the same view.
            layoutTeamMembers = llMessages;
            llViewProfile = root.findViewById(R.id.llViewProfile);
            relNotch = root.findViewById(R.id.relNotch);
            tvExhibitorName = root.findViewById(R.id.tvExhibitorName);
            viewForeGround = root.findViewById(R.id.viewForeGround);
    }

    @NonNull
    public static FragmentVirtualBoothViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVirtualBoothViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_virtual_booth_view_more, parent, attachToParent);
    }

    @NonNull
    public static FragmentVirtualBoothViewMoreBinding bind(@NonNull View view) {
        return new FragmentVirtualBoothViewMoreBinding(view);
    }
}
