/*
 * Binds the schedule's session list, its refresh and scroll containers and a progress bar to typed
 * fields, looked up once from the root that inflate or bind gives.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_my_schedule_session.xml: the sessions on my schedule, with pull to refresh and a paging loader. */
public class FragmentMyScheduleSessionBinding extends LayoutBinding {
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final NestedScrollView nestedScrollView;
    @NonNull public final RecyclerView rvSessions;
    @NonNull public final ProgressBar progressBar;

    public FragmentMyScheduleSessionBinding(@NonNull View root) {
        super(root);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        // swipeRefresh is a second name for the swipeRefreshLayout object; four ids back five
        // fields.
        swipeRefresh = swipeRefreshLayout;
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        rvSessions = root.findViewById(R.id.rvSessions);
        progressBar = root.findViewById(R.id.progressBar);
    }

    /**
     * Inflates with no parent and no attaching. The caller must add the view, and no container
     * layout params apply to its root.
     */
    @NonNull
    public static FragmentMyScheduleSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyScheduleSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_schedule_session, parent, attachToParent);
    }

    @NonNull
    public static FragmentMyScheduleSessionBinding bind(@NonNull View view) {
        return new FragmentMyScheduleSessionBinding(view);
    }
}
