/*
 * Holds the views of the event picker: a logo and title, a progress bar, and a pull-to-refresh
 * layout around a scroll view. It also holds a chip group with all, ongoing, upcoming and past
 * chips, an ongoing tag, two shimmer lists and a no-data text. Each view is found by id once in
 * the constructor. Several views are reachable under two field names, and both names refer to the
 * same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.torritra.exin2022.R;

/** Binding of res/layout/activity_event_list.xml, the multi-event picker. */
public class ActivityEventListBinding extends LayoutBinding {
    @NonNull public final ImageView imgLogo;
    @NonNull public final TextView toolBarTitle;
    @NonNull public final ProgressBar eventListProgressBar;
    @NonNull public final SwipeRefreshLayout swipeLayout;
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final NestedScrollView nestedScrollEventList;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final ChipGroup chipGroup;
    @NonNull public final Chip chipAll;
    @NonNull public final Chip chipOngoing;
    @NonNull public final Chip chipUpcoming;
    @NonNull public final Chip chipPast;
    @NonNull public final TextView tvOngoingTag;
    @NonNull public final ShimmerRecyclerView recyclerEvents;
    @NonNull public final ShimmerRecyclerView ongoingEventRecyclerView;
    @NonNull public final ShimmerRecyclerView recyclerAllEvents;
    @NonNull public final ShimmerRecyclerView allEventRecyclerView;
    @NonNull public final TextView tvNoData;

    public ActivityEventListBinding(@NonNull View root) {
        super(root);
        imgLogo = root.findViewById(R.id.imgLogo);
        toolBarTitle = root.findViewById(R.id.toolBarTitle);
        eventListProgressBar = root.findViewById(R.id.eventListProgressBar);
        swipeLayout = root.findViewById(R.id.swipeLayout);
        // swipeRefreshLayout is the same object as swipeLayout, so a listener or refresh state set
        // through one is seen through the other.
        swipeRefreshLayout = swipeLayout;
        nestedScrollEventList = root.findViewById(R.id.nestedScrollEventList);
        // scrollView aliases nestedScrollEventList; scrolling through either name moves the one
        // view.
        scrollView = nestedScrollEventList;
        chipGroup = root.findViewById(R.id.chipGroup);
        chipAll = root.findViewById(R.id.chipAll);
        chipOngoing = root.findViewById(R.id.chipOngoing);
        chipUpcoming = root.findViewById(R.id.chipUpcoming);
        chipPast = root.findViewById(R.id.chipPast);
        tvOngoingTag = root.findViewById(R.id.tvOngoingTag);
        recyclerEvents = root.findViewById(R.id.recyclerEvents);
        // ongoingEventRecyclerView and recyclerEvents are one list, and allEventRecyclerView, set
        // below, is recyclerAllEvents; an adapter set under either name fills the same list.
        ongoingEventRecyclerView = recyclerEvents;
        recyclerAllEvents = root.findViewById(R.id.recyclerAllEvents);
        allEventRecyclerView = recyclerAllEvents;
        tvNoData = root.findViewById(R.id.tvNoData);
    }

    @NonNull
    public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller places the root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_event_list, parent, attachToParent);
    }

    @NonNull
    public static ActivityEventListBinding bind(@NonNull View view) {
        // Runs the same lookups and aliasing on an existing view without inflating.
        return new ActivityEventListBinding(view);
    }
}
