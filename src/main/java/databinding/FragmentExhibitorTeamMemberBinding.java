/*
 * Binds the exhibitor team member page, a RecyclerView of members inside a NestedScrollView. The
 * constructor looks up both views once by id from the root.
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

/** Binding of res/layout/fragment_exhibitor_central_team_member.xml. */
public class FragmentExhibitorTeamMemberBinding extends LayoutBinding {
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerViewTeamMember;
    @NonNull public final androidx.core.widget.NestedScrollView scrollViewTeamMember;

    public FragmentExhibitorTeamMemberBinding(@NonNull View root) {
        super(root);
            recyclerViewTeamMember = root.findViewById(R.id.recyclerViewTeamMember);
            scrollViewTeamMember = root.findViewById(R.id.scrollViewTeamMember);
    }

    @NonNull
    public static FragmentExhibitorTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExhibitorTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated is fragment_exhibitor_central_team_member, whose name differs from
        // this class's name, so look for that file when changing the XML.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_central_team_member, parent, attachToParent);
    }

    @NonNull
    public static FragmentExhibitorTeamMemberBinding bind(@NonNull View view) {
        // Wraps an existing view without inflating anything.
        return new FragmentExhibitorTeamMemberBinding(view);
    }
}
