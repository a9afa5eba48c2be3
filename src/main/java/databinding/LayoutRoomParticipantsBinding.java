/*
 * Exposes the views of the room participants layout as final fields: a member count, a banned
 * toggle, the scrolling list, and two alternative panels for no data and for a room that does not
 * exist yet. inflate delegates to DataBindingUtil with this layout id, while bind builds the
 * object straight from an existing view through the constructor, which resolves every id once
 * under that view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/layout_room_participants.xml, the participants, spectators or raised hands of a room. */
public class LayoutRoomParticipantsBinding extends LayoutBinding {
    @NonNull public final LinearLayout spinnerLayout;
    @NonNull public final TextView availableMembersCount;
    @NonNull public final SwitchCompat bannedToggle;
    @NonNull public final NestedScrollView participantsRvLayout;
    @NonNull public final ShimmerRecyclerView participantsRv;
    @NonNull public final ShimmerRecyclerView rvParticipants;
    @NonNull public final LinearLayout noDataLayout;
    @NonNull public final LinearLayout roomNotCreatedLayout;

    public LayoutRoomParticipantsBinding(@NonNull View root) {
        super(root);
        spinnerLayout = root.findViewById(R.id.spinnerLayout);
        availableMembersCount = root.findViewById(R.id.availableMembersCount);
        bannedToggle = root.findViewById(R.id.bannedToggle);
        participantsRvLayout = root.findViewById(R.id.participantsRvLayout);
        participantsRv = root.findViewById(R.id.participantsRv);
        // rvParticipants has no lookup of its own: it refers to the same ShimmerRecyclerView
        // object as participantsRv, so an adapter or visibility set through either name affects
        // one list.
        rvParticipants = participantsRv;
        noDataLayout = root.findViewById(R.id.noDataLayout);
        roomNotCreatedLayout = root.findViewById(R.id.roomNotCreatedLayout);
    }

    @NonNull
    public static LayoutRoomParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root element's layout_ attributes have
        // no parent to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRoomParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_room_participants, parent, attachToParent);
    }

    @NonNull
    public static LayoutRoomParticipantsBinding bind(@NonNull View view) {
        return new LayoutRoomParticipantsBinding(view);
    }
}
