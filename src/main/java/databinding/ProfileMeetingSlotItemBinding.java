/*
 * Holds direct references to the four views of one meeting slot row, so callers can set the slot's
 * date and time text without searching the tree again. The constructor looks each view up once
 * from the root. The inflate overloads build the row from its layout, and bind wraps a row view
 * that already exists.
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

/** Binding of res/layout/profile_meeting_slot_item.xml. One open meeting slot. */
public class ProfileMeetingSlotItemBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout slotLayout;
    @NonNull public final android.widget.TextView txtSlotDate;
    @NonNull public final android.widget.TextView txtSlotTime;
    @NonNull public final android.widget.LinearLayout viewMoreLayout;

    public ProfileMeetingSlotItemBinding(@NonNull View root) {
        super(root);
        slotLayout = root.findViewById(R.id.slotLayout);
        txtSlotDate = root.findViewById(R.id.txtSlotDate);
        txtSlotTime = root.findViewById(R.id.txtSlotTime);
        viewMoreLayout = root.findViewById(R.id.viewMoreLayout);
    }

    @NonNull
    public static ProfileMeetingSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileMeetingSlotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_meeting_slot_item, parent, attachToParent);
    }

    @NonNull
    public static ProfileMeetingSlotItemBinding bind(@NonNull View view) {
        return new ProfileMeetingSlotItemBinding(view);
    }
}
