/*
 * Holds direct references to the views of one meeting row, so a list adapter or screen can fill
 * and wire them without repeated lookups. The constructor resolves every view once from the given
 * root. The two inflate methods create that view tree through DataBindingUtil, and bind wraps a
 * tree that already exists. The cancel and decline fields share one view, so anything set through
 * either name shows on the same text view.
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

/** Binding of res/layout/item_my_schedule_meeting_list.xml: one meeting on my schedule with accept and decline. */
public class ItemMyScheduleMeetingListBinding extends LayoutBinding {
    @NonNull public final LinearLayout llDateHeader;
    @NonNull public final TextView tvMeetingDate;
    @NonNull public final LinearLayout llMeetingItem;
    @NonNull public final ImageView imgUserProfile;
    @NonNull public final TextView txtUserName;
    @NonNull public final TextView tvUserDesignation;
    @NonNull public final TextView tvMeetingTime;
    @NonNull public final TextView tvMeetingLocation;
    @NonNull public final TextView tvMeetingMessage;
    @NonNull public final TextView tvMeetingStatus;
    @NonNull public final LinearLayout llAccept;
    @NonNull public final TextView tvMeetingAccept;
    @NonNull public final LinearLayout llDecline;
    @NonNull public final TextView tvMeetingDecline;
    @NonNull public final TextView tvMeetingCancel;

    /**
     * Each lookup searches the whole subtree under root by id. findViewById returns null for an id
     * the tree lacks, so the NonNull fields hold only when the tree was built from this layout.
     */
    public ItemMyScheduleMeetingListBinding(@NonNull View root) {
        super(root);
        llDateHeader = root.findViewById(R.id.llDateHeader);
        tvMeetingDate = root.findViewById(R.id.tvMeetingDate);
        llMeetingItem = root.findViewById(R.id.llMeetingItem);
        imgUserProfile = root.findViewById(R.id.imgUserProfile);
        txtUserName = root.findViewById(R.id.txtUserName);
        tvUserDesignation = root.findViewById(R.id.tvUserDesignation);
        tvMeetingTime = root.findViewById(R.id.tvMeetingTime);
        tvMeetingLocation = root.findViewById(R.id.tvMeetingLocation);
        tvMeetingMessage = root.findViewById(R.id.tvMeetingMessage);
        tvMeetingStatus = root.findViewById(R.id.tvMeetingStatus);
        llAccept = root.findViewById(R.id.llAccept);
        tvMeetingAccept = root.findViewById(R.id.tvMeetingAccept);
        llDecline = root.findViewById(R.id.llDecline);
        tvMeetingDecline = root.findViewById(R.id.tvMeetingDecline);
        // No separate cancel view is looked up here. Because this is an alias, setting text,
        // visibility or a listener on tvMeetingCancel changes tvMeetingDecline too.
        tvMeetingCancel = tvMeetingDecline;
    }

    /**
     * Shortcut for inflating without a parent: it passes null and false, so the caller must add
     * the returned root to a container itself.
     */
    @NonNull
    public static ItemMyScheduleMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyScheduleMeetingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_my_schedule_meeting_list, parent, attachToParent);
    }

    /**
     * Builds the binding around an existing view, such as a recycled item view, without inflating
     * anything.
     */
    @NonNull
    public static ItemMyScheduleMeetingListBinding bind(@NonNull View view) {
        return new ItemMyScheduleMeetingListBinding(view);
    }
}
