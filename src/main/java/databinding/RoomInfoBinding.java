/*
 * Gathers the views of a room's detail panel: a banner image, the name, time and description text,
 * an exhibitor logo in its own container, a moderators list and an action text view. All nine are
 * resolved by id once in the constructor, so the panel can be refreshed without searching the
 * tree. inflate creates the panel from lounge_room_info, and bind wraps a panel view the caller
 * already holds.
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

/** Binding of res/layout/lounge_room_info.xml. A room's details beside the call. */
public class RoomInfoBinding extends LayoutBinding {
    @NonNull public final android.widget.ImageView ivRoomBanner;
    @NonNull public final android.widget.TextView tvRoomName;
    @NonNull public final android.widget.TextView tvRoomTime;
    @NonNull public final android.widget.TextView tvRoomDescription;
    /**
     * The logo and moderator parts each have a container field beside their content view, so
     * either section can be hidden as a whole through its container.
     */
    @NonNull public final android.widget.LinearLayout exhibitorLogoLayout;
    @NonNull public final android.widget.ImageView ivExhibitorLogo;
    @NonNull public final android.widget.LinearLayout moderatorLayout;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvModerators;
    @NonNull public final android.widget.TextView actionButton;

    public RoomInfoBinding(@NonNull View root) {
        super(root);
        ivRoomBanner = root.findViewById(R.id.ivRoomBanner);
        tvRoomName = root.findViewById(R.id.tvRoomName);
        tvRoomTime = root.findViewById(R.id.tvRoomTime);
        tvRoomDescription = root.findViewById(R.id.tvRoomDescription);
        exhibitorLogoLayout = root.findViewById(R.id.exhibitorLogoLayout);
        ivExhibitorLogo = root.findViewById(R.id.ivExhibitorLogo);
        moderatorLayout = root.findViewById(R.id.moderatorLayout);
        rvModerators = root.findViewById(R.id.rvModerators);
        actionButton = root.findViewById(R.id.actionButton);
    }

    @NonNull
    public static RoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the panel unattached, so the caller decides where its root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.lounge_room_info, parent, attachToParent);
    }

    @NonNull
    public static RoomInfoBinding bind(@NonNull View view) {
        return new RoomInfoBinding(view);
    }
}
