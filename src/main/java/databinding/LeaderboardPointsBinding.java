/*
 * Binds the leaderboard points sheet: a close frame, a header, the points list with an empty
 * panel, and a separate rewards view. The constructor finds six ids under the root and makes
 * rvPoints a second reference to the points list. inflate routes through DataBindingUtil with the
 * points layout id, and bind runs the constructor on an existing view.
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

/** Binding of res/layout/layout_leaderboard_points.xml, how to earn points, or the rewards: a close button, the header, the points rules and the rewards view. */
public class LeaderboardPointsBinding extends LayoutBinding {
    @NonNull public final android.widget.FrameLayout frmCancel;
    @NonNull public final android.widget.TextView txtHeader;
    @NonNull public final android.widget.LinearLayout layoutPoints;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvLeaderboardPoints;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvPoints;
    @NonNull public final android.widget.LinearLayout layoutEmpty;
    @NonNull public final android.widget.LinearLayout rewardsView;

    public LeaderboardPointsBinding(@NonNull View root) {
        super(root);
        frmCancel = root.findViewById(R.id.frmCancel);
        txtHeader = root.findViewById(R.id.txtHeader);
        layoutPoints = root.findViewById(R.id.layoutPoints);
        rvLeaderboardPoints = root.findViewById(R.id.rvLeaderboardPoints);
        // rvPoints and rvLeaderboardPoints are one ShimmerRecyclerView; setting an adapter under
        // one name replaces the adapter seen under the other.
        rvPoints = rvLeaderboardPoints;
        layoutEmpty = root.findViewById(R.id.layoutEmpty);
        // rewardsView is resolved together with layoutPoints, so both contents exist in the
        // binding at once and switching between them needs no further lookup.
        rewardsView = root.findViewById(R.id.rewardsView);
    }

    @NonNull
    public static LeaderboardPointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeaderboardPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_leaderboard_points, parent, attachToParent);
    }

    @NonNull
    public static LeaderboardPointsBinding bind(@NonNull View view) {
        return new LeaderboardPointsBinding(view);
    }
}
