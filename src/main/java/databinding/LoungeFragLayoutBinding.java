/*
 * Binds the lounge screen: a toolbar with search, filter and a filter count, an active-only
 * switch, a progress bar, a sponsor banner, the refreshable table list and an empty state. Two
 * sub-sections are wrapped in nested binding classes whose constructors search only inside their
 * own group view, so their inner ids are resolved relative to that group. The outer constructor
 * also fills two extra fields from views it has already found. inflate goes through
 * DataBindingUtil with the lounge layout id; bind runs the constructor on an existing view.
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

/** Binding of res/layout/lounge_frag_layout.xml. The lounge tables screen. */
public class LoungeFragLayoutBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout toolbarLayout;
    @NonNull public final android.widget.ImageView imgSearch;
    @NonNull public final android.widget.ImageView imgFilter;
    @NonNull public final android.widget.LinearLayout filterLayout;
    @NonNull public final android.widget.LinearLayout filterCountLayout;
    @NonNull public final android.widget.TextView tvFilterCount;
    @NonNull public final android.widget.TextView actionButton;
    @NonNull public final android.widget.LinearLayout switchContainer;
    @NonNull public final android.widget.LinearLayout accentLayout;
    @NonNull public final androidx.appcompat.widget.SwitchCompat activeSwitch;
    @NonNull public final android.widget.ProgressBar progressBar;
    /**
     * This names the nested SponsorAdBannerBinding declared below, since inside this class a
     * member class takes precedence over a top-level class of the same simple name in the package.
     */
    @NonNull public final SponsorAdBannerBinding sponsorAdBanner;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull public final android.widget.LinearLayout contentLayout;
    @NonNull public final android.widget.LinearLayout tablesLayout;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView shimmerRecyclerView;
    @NonNull public final android.widget.LinearLayout emptyLayout;
    @NonNull public final EmptyStateBinding emptyState;
    @NonNull public final androidx.appcompat.widget.SwitchCompat activeToggle;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView recyclerView;

    public LoungeFragLayoutBinding(@NonNull View root) {
        super(root);
        toolbarLayout = root.findViewById(R.id.toolbarLayout);
        imgSearch = root.findViewById(R.id.imgSearch);
        imgFilter = root.findViewById(R.id.imgFilter);
        filterLayout = root.findViewById(R.id.filterLayout);
        filterCountLayout = root.findViewById(R.id.filterCountLayout);
        tvFilterCount = root.findViewById(R.id.tvFilterCount);
        actionButton = root.findViewById(R.id.actionButton);
        switchContainer = root.findViewById(R.id.switchContainer);
        accentLayout = root.findViewById(R.id.accentLayout);
        activeSwitch = root.findViewById(R.id.activeSwitch);
        progressBar = root.findViewById(R.id.progressBar);
        // The banner binding is built with new on the view whose id is sponsorAdBanner; its
        // constructor then looks for viewpagersponsoredBanner only within that view.
        sponsorAdBanner = new SponsorAdBannerBinding(root.findViewById(R.id.sponsorAdBanner));
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        nestedScrollView = root.findViewById(R.id.nestedScrollView);
        contentLayout = root.findViewById(R.id.contentLayout);
        tablesLayout = root.findViewById(R.id.tablesLayout);
        shimmerRecyclerView = root.findViewById(R.id.shimmerRecyclerView);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        // The empty state follows the same pattern: its image, title and subtitle are searched
        // inside the emptyState group, not across the whole screen.
        emptyState = new EmptyStateBinding(root.findViewById(R.id.emptyState));
        // These two assignments come after their targets: activeToggle is the same SwitchCompat as
        // activeSwitch, and recyclerView is the same list as shimmerRecyclerView. Moving them
        // above the lookups would not compile, since a final field cannot be read before it is
        // assigned.
        activeToggle = activeSwitch;
        recyclerView = shimmerRecyclerView;
    }

    /** The group sponsorAdBanner of this layout, bound on its own. */
    public static class SponsorAdBannerBinding extends LayoutBinding {
        @NonNull public final androidx.viewpager2.widget.ViewPager2 viewpagersponsoredBanner;

        public SponsorAdBannerBinding(@NonNull View root) {
            super(root);
            // The search starts at this group's root, so a view with the same id elsewhere on the
            // screen is never picked.
            viewpagersponsoredBanner = root.findViewById(R.id.viewpagersponsoredBanner);
        }
    }

    /** The group emptyState of this layout, bound on its own. */
    public static class EmptyStateBinding extends LayoutBinding {
        @NonNull public final android.widget.ImageView emptyImage;
        @NonNull public final android.widget.TextView emptyTitle;
        @NonNull public final android.widget.TextView emptySubtitle;

        public EmptyStateBinding(@NonNull View root) {
            super(root);
            emptyImage = root.findViewById(R.id.emptyImage);
            emptyTitle = root.findViewById(R.id.emptyTitle);
            emptySubtitle = root.findViewById(R.id.emptySubtitle);
        }
    }

    @NonNull
    public static LoungeFragLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoungeFragLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.lounge_frag_layout, parent, attachToParent);
    }

    @NonNull
    public static LoungeFragLayoutBinding bind(@NonNull View view) {
        return new LoungeFragLayoutBinding(view);
    }
}
