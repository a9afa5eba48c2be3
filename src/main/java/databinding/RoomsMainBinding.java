/*
 * Binds the rooms list screen: a title, a search bar with filter and sort, a filter count, a
 * header action, a sponsor banner pager, loading and progress views, live and all-room lists with
 * a shimmer placeholder, and an empty-state group. The constructor resolves the views once and
 * builds five nested bindings, each given only the sub-view found by its group id. Three fields
 * repeat views already found: layoutAllRooms shares roomsLayout, and swipeRefreshLayout and J
 * share swipeRefresh. inflate builds the screen from layout_rooms_main, and bind wraps an existing
 * tree.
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

/** Binding of res/layout/layout_rooms_main.xml. The rooms list screen. */
public class RoomsMainBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout titleContainer;
    @NonNull public final android.widget.TextView txtTitle;
    @NonNull public final androidx.recyclerview.widget.RecyclerView headerView;
    @NonNull public final android.widget.LinearLayout searchContainer;
    @NonNull public final LayoutSearchBarBinding layoutSearchBar;
    @NonNull public final FilterHeaderBinding filterHeader;
    @NonNull public final HeaderBinding headerBinding;
    @NonNull public final SponsorAdBannerBinding sponsorAdBanner;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull public final android.widget.LinearLayout loadingView;
    @NonNull public final android.widget.ProgressBar progressBar;
    @NonNull public final android.widget.LinearLayout progressLayout;
    @NonNull public final android.widget.LinearLayout roomsContainer;
    @NonNull public final android.widget.LinearLayout roomsLayout;
    @NonNull public final android.widget.LinearLayout layoutAllRooms;
    @NonNull public final androidx.viewpager2.widget.ViewPager2 viewPagerRooms;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvLiveRooms;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView shimmerRooms;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvRooms;
    @NonNull public final android.widget.LinearLayout noDataContainer;
    @NonNull public final LayoutNoDataBinding layoutNoData;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout J;

    public RoomsMainBinding(@NonNull View root) {
        super(root);
        titleContainer = root.findViewById(R.id.titleContainer);
        txtTitle = root.findViewById(R.id.txtTitle);
        headerView = root.findViewById(R.id.headerView);
        searchContainer = root.findViewById(R.id.searchContainer);
        // Nested groups are built with their constructors on the sub-view, so each group's lookups
        // run only beneath that sub-view. An id that sits outside its group is not found there,
        // and that field ends up null.
        layoutSearchBar = new LayoutSearchBarBinding(root.findViewById(R.id.layoutSearchBar));
        filterHeader = new FilterHeaderBinding(root.findViewById(R.id.filterHeader));
        headerBinding = new HeaderBinding(root.findViewById(R.id.headerBinding));
        sponsorAdBanner = new SponsorAdBannerBinding(root.findViewById(R.id.sponsorAdBanner));
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        loadingView = root.findViewById(R.id.loadingView);
        progressBar = root.findViewById(R.id.progressBar);
        progressLayout = root.findViewById(R.id.progressLayout);
        roomsContainer = root.findViewById(R.id.roomsContainer);
        roomsLayout = root.findViewById(R.id.roomsLayout);
        // layoutAllRooms is the same view as roomsLayout, so showing or hiding the all-rooms
        // section through either name acts on one LinearLayout.
        layoutAllRooms = roomsLayout;
        viewPagerRooms = root.findViewById(R.id.viewPagerRooms);
        rvLiveRooms = root.findViewById(R.id.rvLiveRooms);
        shimmerRooms = root.findViewById(R.id.shimmerRooms);
        rvRooms = root.findViewById(R.id.rvRooms);
        noDataContainer = root.findViewById(R.id.noDataContainer);
        layoutNoData = new LayoutNoDataBinding(root.findViewById(R.id.layoutNoData));
        // swipeRefreshLayout and J both point at the swipeRefresh view, so a listener or
        // refreshing state set through any of the three names applies to that one widget. Setting
        // a refresh listener through one name replaces a listener set through another.
        swipeRefreshLayout = swipeRefresh;
        J = swipeRefresh;
    }

    /** The group layoutSearchBar of this layout, bound on its own. */
    public static class LayoutSearchBarBinding extends LayoutBinding {
        @NonNull public final android.widget.LinearLayout llSearch;
        @NonNull public final android.widget.EditText edtTxtSearch;
        @NonNull public final android.widget.ImageView imgFilter;
        @NonNull public final android.widget.ImageView imgSort;

        public LayoutSearchBarBinding(@NonNull View root) {
            super(root);
            llSearch = root.findViewById(R.id.llSearch);
            edtTxtSearch = root.findViewById(R.id.edtTxtSearch);
            imgFilter = root.findViewById(R.id.imgFilter);
            imgSort = root.findViewById(R.id.imgSort);
        }
    }

    /** The group filterHeader of this layout, bound on its own. */
    public static class FilterHeaderBinding extends LayoutBinding {
        @NonNull public final android.widget.LinearLayout filterCountLayout;
        @NonNull public final android.widget.TextView filterCountText;

        public FilterHeaderBinding(@NonNull View root) {
            super(root);
            filterCountLayout = root.findViewById(R.id.filterCountLayout);
            filterCountText = root.findViewById(R.id.filterCountText);
        }
    }

    /** The group headerBinding of this layout, bound on its own. */
    public static class HeaderBinding extends LayoutBinding {
        @NonNull public final android.widget.TextView actionButton;

        public HeaderBinding(@NonNull View root) {
            super(root);
            actionButton = root.findViewById(R.id.actionButton);
        }
    }

    /** The group sponsorAdBanner of this layout, bound on its own. */
    public static class SponsorAdBannerBinding extends LayoutBinding {
        @NonNull public final androidx.viewpager2.widget.ViewPager2 viewpagersponsoredBanner;

        public SponsorAdBannerBinding(@NonNull View root) {
            super(root);
            viewpagersponsoredBanner = root.findViewById(R.id.viewpagersponsoredBanner);
        }
    }

    /** The group layoutNoData of this layout, bound on its own. */
    public static class LayoutNoDataBinding extends LayoutBinding {
        @NonNull public final android.widget.ImageView imgNoData;
        @NonNull public final android.widget.TextView txtNoDataTitle;
        @NonNull public final android.widget.TextView txtNoDataMessage;

        public LayoutNoDataBinding(@NonNull View root) {
            super(root);
            imgNoData = root.findViewById(R.id.imgNoData);
            txtNoDataTitle = root.findViewById(R.id.txtNoDataTitle);
            txtNoDataMessage = root.findViewById(R.id.txtNoDataMessage);
        }
    }

    @NonNull
    public static RoomsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_rooms_main, parent, attachToParent);
    }

    @NonNull
    public static RoomsMainBinding bind(@NonNull View view) {
        // Builds a new binding and all five nested groups from the given view, which must contain
        // every group id.
        return new RoomsMainBinding(view);
    }
}
