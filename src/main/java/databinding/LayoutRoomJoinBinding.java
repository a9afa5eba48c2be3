/*
 * Exposes the room join sheet: a notch, a banner card with image and overlay, and the room title,
 * name, time and description. It also has an exhibitor logo, a moderators section with a hosted-by
 * label and list, a room code field, and two progress buttons, one to submit and one to join. All
 * twenty fields are found by id once in the constructor. The static methods inflate the sheet,
 * detached or under a parent, or bind a view that already holds it.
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

/** Binding of res/layout/layout_room_join.xml. The room join sheet. */
public class LayoutRoomJoinBinding extends LayoutBinding {
    @NonNull public final android.widget.RelativeLayout relNotch;
    @NonNull public final android.widget.LinearLayout layoutBanner;
    @NonNull public final androidx.cardview.widget.CardView cardBanner;
    @NonNull public final android.widget.ImageView imgBanner;
    /**
     * Typed as a plain View, so only View methods such as visibility and background are reachable
     * through it.
     */
    @NonNull public final android.view.View viewBannerOverlay;
    @NonNull public final android.widget.TextView txtRoomTitle;
    @NonNull public final android.widget.LinearLayout layoutRoomInfo;
    @NonNull public final android.widget.TextView txtRoomName;
    @NonNull public final android.widget.TextView txtRoomTime;
    @NonNull public final android.widget.TextView txtRoomDescription;
    @NonNull public final android.widget.LinearLayout layoutExhibitorLogo;
    @NonNull public final android.widget.ImageView imgExhibitorLogo;
    @NonNull public final android.widget.LinearLayout layoutModerators;
    @NonNull public final android.widget.TextView txtHostedBy;
    /**
     * A RecyclerView, so no moderators appear until an adapter is set on it.
     */
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvModerators;
    @NonNull public final android.widget.LinearLayout layoutRoomCode;
    @NonNull public final android.widget.EditText edtRoomCode;
    @NonNull public final android.widget.LinearLayout layoutSubmit;
    /**
     * Both the submit and the join actions are ProgressButtons, kept as separate views under
     * separate ids.
     */
    @NonNull public final com.torritra.customview.ProgressButton txtSubmit;
    @NonNull public final com.torritra.customview.ProgressButton txtJoinRoom;

    /**
     * Each lookup searches under root, so the fields point into whichever view tree root carries.
     */
    public LayoutRoomJoinBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        layoutBanner = root.findViewById(R.id.layoutBanner);
        cardBanner = root.findViewById(R.id.cardBanner);
        imgBanner = root.findViewById(R.id.imgBanner);
        viewBannerOverlay = root.findViewById(R.id.viewBannerOverlay);
        txtRoomTitle = root.findViewById(R.id.txtRoomTitle);
        layoutRoomInfo = root.findViewById(R.id.layoutRoomInfo);
        txtRoomName = root.findViewById(R.id.txtRoomName);
        txtRoomTime = root.findViewById(R.id.txtRoomTime);
        txtRoomDescription = root.findViewById(R.id.txtRoomDescription);
        layoutExhibitorLogo = root.findViewById(R.id.layoutExhibitorLogo);
        imgExhibitorLogo = root.findViewById(R.id.imgExhibitorLogo);
        layoutModerators = root.findViewById(R.id.layoutModerators);
        txtHostedBy = root.findViewById(R.id.txtHostedBy);
        rvModerators = root.findViewById(R.id.rvModerators);
        layoutRoomCode = root.findViewById(R.id.layoutRoomCode);
        edtRoomCode = root.findViewById(R.id.edtRoomCode);
        layoutSubmit = root.findViewById(R.id.layoutSubmit);
        txtSubmit = root.findViewById(R.id.txtSubmit);
        txtJoinRoom = root.findViewById(R.id.txtJoinRoom);
    }

    @NonNull
    public static LayoutRoomJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRoomJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_room_join, parent, attachToParent);
    }

    /**
     * Wraps an already inflated view. Each call builds a new binding and repeats all twenty
     * lookups.
     */
    @NonNull
    public static LayoutRoomJoinBinding bind(@NonNull View view) {
        return new LayoutRoomJoinBinding(view);
    }
}
