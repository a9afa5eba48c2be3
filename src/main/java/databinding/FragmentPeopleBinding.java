/*
 * Binds the layout's filters, category choice, refresh, list, loaders, empty screen,
 * recommendations and delete button to typed fields. Eighteen ids are looked up and spread over
 * thirty-six fields, so most views answer to several names. Each alias is the same object as its
 * lookup, so state set through any name, such as an adapter or a refreshing flag, shows under the
 * others too.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torritra.exin2022.R;

/** Binding of res/layout/people_delegate_frag_layout.xml, the attendee list (PeopleFragment) and the speaker list (SpeakersFragment). */
public class FragmentPeopleBinding extends LayoutBinding {
    @NonNull public final LinearLayout layoutMemberGroup;
    @NonNull public final LinearLayout filterLayout;
    @NonNull public final LinearLayout layoutSearch;
    @NonNull public final HorizontalScrollView filterScroll;
    @NonNull public final HorizontalScrollView scrollFilters;
    @NonNull public final TextView tvFilterCount;
    @NonNull public final TextView txtSpeakerCount;
    @NonNull public final HorizontalScrollView radioGroupMemberGroup;
    @NonNull public final HorizontalScrollView categoryScroll;
    @NonNull public final HorizontalScrollView categoryScrollView;
    @NonNull public final RadioGroup radioGrpSelection;
    @NonNull public final RadioGroup categoryGroup;
    @NonNull public final RadioButton rbOnline;
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final NestedScrollView nestedScrollView;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final LinearLayout contentColumn;
    @NonNull public final LinearLayout attendeeContainer;
    @NonNull public final ShimmerRecyclerView rvDelegatesListMain;
    @NonNull public final ShimmerRecyclerView peopleList;
    @NonNull public final ShimmerRecyclerView recyclerView;
    @NonNull public final ShimmerRecyclerView rvAttendees;
    @NonNull public final ShimmerRecyclerView rvSpeakers;
    @NonNull public final RelativeLayout loaderLayout;
    @NonNull public final RelativeLayout progressLayout;
    @NonNull public final RelativeLayout progressLoadMore;
    @NonNull public final LinearLayout emptyLayout;
    @NonNull public final LinearLayout layoutNoData;
    @NonNull public final EmptyScreenBinding emptyScreen;
    @NonNull public final ProgressBar progressView;
    @NonNull public final FloatingActionButton deleteFab;
    @NonNull public final TextView tvRecommendationsTitle;
    @NonNull public final ShimmerRecyclerView rvRecommendations;
    @NonNull public final ShimmerRecyclerView shimmerLayout;

    public FragmentPeopleBinding(@NonNull View root) {
        super(root);
        layoutMemberGroup = root.findViewById(R.id.layoutMemberGroup);
        filterLayout = root.findViewById(R.id.filterLayout);
        // layoutSearch is filterLayout, and scrollFilters is filterScroll; both names of a pair
        // reach the same LinearLayout or HorizontalScrollView.
        layoutSearch = filterLayout;
        filterScroll = root.findViewById(R.id.filterScroll);
        scrollFilters = filterScroll;
        tvFilterCount = root.findViewById(R.id.tvFilterCount);
        // txtSpeakerCount is the tvFilterCount view, so a speaker count and a filter count written
        // through these names overwrite each other.
        txtSpeakerCount = tvFilterCount;
        radioGroupMemberGroup = root.findViewById(R.id.radioGroupMemberGroup);
        // categoryScroll and categoryScrollView are both the radioGroupMemberGroup
        // HorizontalScrollView, while categoryGroup below is the radioGrpSelection RadioGroup; the
        // two groups are distinct widgets.
        categoryScroll = radioGroupMemberGroup;
        categoryScrollView = radioGroupMemberGroup;
        radioGrpSelection = root.findViewById(R.id.radioGrpSelection);
        categoryGroup = radioGrpSelection;
        rbOnline = root.findViewById(R.id.rbOnline);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        // refreshLayout, swipeRefresh and swipeRefreshLayout are one SwipeRefreshLayout, so a
        // refresh listener set under one name replaces a listener set under another.
        swipeRefresh = refreshLayout;
        swipeRefreshLayout = refreshLayout;
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        scrollView = nestedScrollView;
        contentColumn = root.findViewById(R.id.contentColumn);
        attendeeContainer = contentColumn;
        rvDelegatesListMain = root.findViewById(R.id.rvDelegatesListMain);
        // peopleList, recyclerView, rvAttendees and rvSpeakers are all the rvDelegatesListMain
        // list, five names for one view. For example, setting an adapter through rvSpeakers
        // replaces the one set through rvAttendees.
        peopleList = rvDelegatesListMain;
        recyclerView = rvDelegatesListMain;
        rvAttendees = rvDelegatesListMain;
        rvSpeakers = rvDelegatesListMain;
        loaderLayout = root.findViewById(R.id.loaderLayout);
        // progressLayout and progressLoadMore are the loaderLayout RelativeLayout; showing or
        // hiding it under one name changes it under all three.
        progressLayout = loaderLayout;
        progressLoadMore = loaderLayout;
        emptyLayout = root.findViewById(R.id.emptyLayout);
        // layoutNoData is emptyLayout; emptyScreen is a separate nested binding built from its own
        // id.
        layoutNoData = emptyLayout;
        // EmptyScreenBinding.bind gets whatever findViewById returns, so the emptyScreen id must
        // be present.
        emptyScreen = EmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
        progressView = root.findViewById(R.id.progressView);
        deleteFab = root.findViewById(R.id.deleteFab);
        tvRecommendationsTitle = root.findViewById(R.id.tvRecommendationsTitle);
        rvRecommendations = root.findViewById(R.id.rvRecommendations);
        // shimmerLayout is not a separate shimmer view but the rvRecommendations list itself.
        shimmerLayout = rvRecommendations;
    }

    @NonNull
    public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates people_delegate_frag_layout rather than a layout named after this class;
     * attachToParent adds the view only when parent is non-null.
     */
    @NonNull
    public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.people_delegate_frag_layout, parent, attachToParent);
    }

    @NonNull
    public static FragmentPeopleBinding bind(@NonNull View view) {
        return new FragmentPeopleBinding(view);
    }
}
