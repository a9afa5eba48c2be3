/*
 * Holds the notch header and the member list of the user-meet sheet, both found by id once in the
 * constructor. Callers get it by inflating through DataBindingUtil or by calling bind on an
 * already-inflated root.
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

/** Binding of res/layout/fragment_virtual_booth_user_meet.xml. */
public class FragmentVirtualBoothUserMeetBinding extends LayoutBinding {
    @NonNull public final android.widget.RelativeLayout relNotch;
    /**
     * The binding only locates this RecyclerView; the caller supplies its adapter and layout
     * manager.
     */
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvMembers;

    public FragmentVirtualBoothUserMeetBinding(@NonNull View root) {
        super(root);
            relNotch = root.findViewById(R.id.relNotch);
            rvMembers = root.findViewById(R.id.rvMembers);
    }

    @NonNull
    public static FragmentVirtualBoothUserMeetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVirtualBoothUserMeetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Hands the layout id to DataBindingUtil, which does the inflation.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_virtual_booth_user_meet, parent, attachToParent);
    }

    @NonNull
    public static FragmentVirtualBoothUserMeetBinding bind(@NonNull View view) {
        return new FragmentVirtualBoothUserMeetBinding(view);
    }
}
