/*
 * Gives typed access to the views of the room-leave bottom sheet: a notch, a label, and two option
 * rows each holding a text. A caller either inflates the layout through one of the two inflate
 * methods, which hand the work to DataBindingUtil, or wraps an already inflated view with bind,
 * which runs the constructor. The constructor looks each view up once by id under the given root
 * and keeps it in a final field, so later changes to the view tree are not reflected.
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

/** Binding of res/layout/layout_room_leave_bottom_sheet.xml. The sheet to leave a room or go spectator. */
public class LayoutRoomLeaveBottomSheetBinding extends LayoutBinding {
    @NonNull public final android.widget.RelativeLayout relNotch;
    @NonNull public final android.widget.TextView tvLabel;
    @NonNull public final android.widget.LinearLayout linGoSpectatorMode;
    @NonNull public final android.widget.TextView tvModGoSpectatorMode;
    @NonNull public final android.widget.LinearLayout linLeavetheRoom;
    @NonNull public final android.widget.TextView tvModLeaveTheroom;

    /**
     * super(root) must run first, as Java requires; every lookup below searches only root and its
     * descendants.
     */
    public LayoutRoomLeaveBottomSheetBinding(@NonNull View root) {
        super(root);
        relNotch = root.findViewById(R.id.relNotch);
        tvLabel = root.findViewById(R.id.tvLabel);
        linGoSpectatorMode = root.findViewById(R.id.linGoSpectatorMode);
        tvModGoSpectatorMode = root.findViewById(R.id.tvModGoSpectatorMode);
        linLeavetheRoom = root.findViewById(R.id.linLeavetheRoom);
        tvModLeaveTheroom = root.findViewById(R.id.tvModLeaveTheroom);
    }

    @NonNull
    public static LayoutRoomLeaveBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the returned root stands alone until the caller adds it
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRoomLeaveBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_room_leave_bottom_sheet, parent, attachToParent);
    }

    @NonNull
    public static LayoutRoomLeaveBottomSheetBinding bind(@NonNull View view) {
        return new LayoutRoomLeaveBottomSheetBinding(view);
    }
}
