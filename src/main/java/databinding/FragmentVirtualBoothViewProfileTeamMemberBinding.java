/*
 * Keeps the team-member list and the NestedScrollView of this layout, both found by id once in the
 * constructor. Callers get an instance by inflating through DataBindingUtil or by calling bind on
 * an already-inflated root.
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

/** Binding of res/layout/fragment_virtual_booth_view_profile_team_member.xml. */
public class FragmentVirtualBoothViewProfileTeamMemberBinding extends LayoutBinding {
    @NonNull public final androidx.recyclerview.widget.RecyclerView memberResults;
    @NonNull public final androidx.core.widget.NestedScrollView nestedScrollView;

    /**
     * Both lookups search only root's subtree, so a view from another layout leaves the fields
     * null.
     */
    public FragmentVirtualBoothViewProfileTeamMemberBinding(@NonNull View root) {
        super(root);
            memberResults = root.findViewById(R.id.memberResults);
            nestedScrollView = root.findViewById(R.id.nestedScrollView);
    }

    @NonNull
    public static FragmentVirtualBoothViewProfileTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVirtualBoothViewProfileTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the caller adds the inflated view to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_virtual_booth_view_profile_team_member, parent, attachToParent);
    }

    @NonNull
    public static FragmentVirtualBoothViewProfileTeamMemberBinding bind(@NonNull View view) {
        return new FragmentVirtualBoothViewProfileTeamMemberBinding(view);
    }
}
