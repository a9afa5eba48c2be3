/*
 * Binds the event feed screen: the sponsor banner, the search and filter bar, the tag list, the
 * header row, the pull-to-refresh list, the progress bar and an empty-feed area. Twelve lookups
 * fill nineteen fields, and the other seven fields are aliases of those results, so several names
 * point at one view. Four included layouts are wrapped in nested bindings: the sponsor banner, the
 * search filter, the header row and the empty screen. Everything is resolved once in the
 * constructor, whether the binding came from inflate or from bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.exin2022.R;

/** Binding of res/layout/event_feeds_frag_layout.xml: the feed screen. */
public class EventFeedsFragLayoutBinding extends LayoutBinding {
    @NonNull public final SponsorAdBannerBinding sponsorAdBanner;
    @NonNull public final FeedSearchFilterBinding siFeedFilter;
    @NonNull public final FeedSearchFilterBinding searchLayout;
    @NonNull public final RecyclerView rvTagsListing;
    @NonNull public final LinearLayout layoutFeedHeader;
    @NonNull public final FeedHeaderRowBinding feedHeader;
    @NonNull public final View viewHeaderDivider;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final ShimmerRecyclerView feedsList;
    @NonNull public final ShimmerRecyclerView rvFeeds;
    @NonNull public final ShimmerRecyclerView feedsRecyclerView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final LinearLayout layoutEmptyFeeds;
    @NonNull public final LinearLayout emptyStateContainer;
    @NonNull public final LinearLayout emptyStateView;
    @NonNull public final FeedEmptyScreenBinding emptyScreen;
    @NonNull public final FeedEmptyScreenBinding emptyStateLayout;
    @NonNull public final ImageView swFilterApply;

    public EventFeedsFragLayoutBinding(@NonNull View root) {
        super(root);
        // Each included view passed to a nested bind must be present in the layout, since the
        // nested binding is created from whatever findViewById returns here.
        sponsorAdBanner = SponsorAdBannerBinding.bind(root.findViewById(R.id.sponsorAdBanner));
        siFeedFilter = FeedSearchFilterBinding.bind(root.findViewById(R.id.siFeedFilter));
        // searchLayout is the same FeedSearchFilterBinding object as siFeedFilter, not a second
        // binding.
        searchLayout = siFeedFilter;
        rvTagsListing = root.findViewById(R.id.rvTagsListing);
        layoutFeedHeader = root.findViewById(R.id.layoutFeedHeader);
        feedHeader = FeedHeaderRowBinding.bind(root.findViewById(R.id.feedHeader));
        viewHeaderDivider = root.findViewById(R.id.viewHeaderDivider);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        // swipeRefreshLayout is swipeRefresh under another name, and rvFeeds and feedsRecyclerView
        // are both feedsList. Stopping the refresh indicator or setting an adapter through any of
        // these names acts on the one view.
        swipeRefreshLayout = swipeRefresh;
        feedsList = root.findViewById(R.id.feedsList);
        rvFeeds = feedsList;
        feedsRecyclerView = feedsList;
        progressBar = root.findViewById(R.id.progressBar);
        layoutEmptyFeeds = root.findViewById(R.id.layoutEmptyFeeds);
        // emptyStateContainer and emptyStateView both equal layoutEmptyFeeds, and emptyStateLayout
        // equals emptyScreen.
        emptyStateContainer = layoutEmptyFeeds;
        emptyStateView = layoutEmptyFeeds;
        emptyScreen = FeedEmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
        emptyStateLayout = emptyScreen;
        swFilterApply = root.findViewById(R.id.swFilterApply);
    }

    @NonNull
    public static EventFeedsFragLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EventFeedsFragLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.event_feeds_frag_layout, parent, attachToParent);
    }

    @NonNull
    public static EventFeedsFragLayoutBinding bind(@NonNull View view) {
        return new EventFeedsFragLayoutBinding(view);
    }
}
