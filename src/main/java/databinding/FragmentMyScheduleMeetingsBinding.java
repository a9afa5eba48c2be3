/*
 * Binds the meetings screen's status choice, refresh, scroll, list, load-more progress and empty
 * views to typed fields, looked up once from the root that inflate or bind provides. The empty
 * screen is itself a nested binding built from its own view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.torritra.exin2022.R;

/** Binding of res/layout/fragment_my_schedule_meetings.xml: my meetings with a status choice, pull to refresh, a next-page progress and an empty message. */
public class FragmentMyScheduleMeetingsBinding extends LayoutBinding {
    @NonNull public final RadioGroup radioGrpSelection;
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final NestedScrollView nestedScrollView;
    @NonNull public final RecyclerView rvMeetings;
    @NonNull public final ProgressBar progressLoadMore;
    @NonNull public final LinearLayout layoutEmpty;
    @NonNull public final EmptyScreenBinding emptyScreen;

    public FragmentMyScheduleMeetingsBinding(@NonNull View root) {
        super(root);
        radioGrpSelection = root.findViewById(R.id.radioGrpSelection);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        // swipeRefresh is the same SwipeRefreshLayout as swipeRefreshLayout, so a listener or
        // refreshing flag set through one applies to both names.
        swipeRefresh = swipeRefreshLayout;
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        rvMeetings = root.findViewById(R.id.rvMeetings);
        progressLoadMore = root.findViewById(R.id.progressLoadMore);
        layoutEmpty = root.findViewById(R.id.layoutEmpty);
        // The emptyScreen view must exist, because its binding is built by EmptyScreenBinding.bind
        // from whatever findViewById returns.
        emptyScreen = EmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    /**
     * Inflates with no parent and without attaching; the caller adds the view to a hierarchy.
     */
    @NonNull
    public static FragmentMyScheduleMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyScheduleMeetingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_schedule_meetings, parent, attachToParent);
    }

    @NonNull
    public static FragmentMyScheduleMeetingsBinding bind(@NonNull View view) {
        return new FragmentMyScheduleMeetingsBinding(view);
    }
}
