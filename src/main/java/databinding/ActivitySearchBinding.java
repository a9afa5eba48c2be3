/*
 * Binds the search screen's views into final fields, one findViewById per field. They cover
 * sections for attendees, speakers, delegates, sessions, rooms, lounges, exhibitors and other
 * results, plus radio filters, empty and loading states and two search bars. Four fields are
 * second names for lists already bound under rv ids, and searchBar is a second name for
 * searchLayoutWithBack, so changing a view through either name changes the same view. The two
 * search bars are nested bindings built over their own subtrees, so their lookups stay inside
 * those subtrees. inflate builds the layout through DataBindingUtil, and bind wraps one already
 * built.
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

/** Binding of res/layout/activity_search.xml. */
public class ActivitySearchBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout allExhibitorsLayout;
    /**
     * Typed as plain View, as are the other header, divider, view-all and lin fields, so callers
     * get only View methods such as visibility and click listeners unless they cast.
     */
    @NonNull public final android.view.View attendeeDivider;
    @NonNull public final android.view.View attendeeHeader;
    /**
     * A plain RecyclerView under its own id, separate from attendeeRecyclerView.
     */
    @NonNull public final androidx.recyclerview.widget.RecyclerView attendeeList;
    /**
     * Shares rvDelegates' declared class, ShimmerRecyclerView, because it holds that same view.
     */
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView attendeeRecyclerView;
    @NonNull public final android.widget.TextView attendeeResultText;
    @NonNull public final android.widget.LinearLayout attendeeResultsLayout;
    /**
     * attendeeSection, attendeeResultsLayout and layoutDelegateList are separate LinearLayouts.
     * This class sets no visibility, so which of them shows is left to callers.
     */
    @NonNull public final android.widget.LinearLayout attendeeSection;
    @NonNull public final android.view.View attendeeViewAll;
    @NonNull public final android.widget.LinearLayout categoryExhibitorsLayout;
    @NonNull public final android.widget.LinearLayout emptyStateLayout;
    @NonNull public final android.widget.LinearLayout layoutAllCategoryExhibitors;
    @NonNull public final android.widget.LinearLayout layoutDelegateList;
    @NonNull public final android.widget.LinearLayout layoutExhibitors;
    @NonNull public final android.widget.LinearLayout layoutLounges;
    @NonNull public final android.widget.LinearLayout layoutRooms;
    @NonNull public final android.widget.LinearLayout layoutSessions;
    @NonNull public final android.widget.LinearLayout layoutSpeakerList;
    @NonNull public final android.view.View linDelegate;
    @NonNull public final android.view.View linSpeaker;
    @NonNull public final android.widget.ProgressBar loadMoreProgress;
    @NonNull public final android.widget.ProgressBar loaderExhibitorSearch;
    @NonNull public final android.widget.LinearLayout loadingLayout;
    @NonNull public final androidx.recyclerview.widget.RecyclerView loungeRecyclerView;
    @NonNull public final android.widget.TextView loungeResultText;
    @NonNull public final android.widget.LinearLayout loungeSection;
    /**
     * nestedSearch and scrollCard1 are separate NestedScrollViews under separate ids.
     */
    @NonNull public final androidx.core.widget.NestedScrollView nestedSearch;
    /**
     * noResultLayout and noResultsLayout differ by one letter but are two views under two ids, and
     * emptyStateLayout is a third. Changing the visibility of one leaves the others as they are.
     */
    @NonNull public final android.widget.LinearLayout noResultLayout;
    @NonNull public final android.widget.LinearLayout noResultsLayout;
    @NonNull public final android.view.View otherResultsHeader;
    @NonNull public final android.widget.LinearLayout otherResultsLayout;
    @NonNull public final androidx.recyclerview.widget.RecyclerView otherResultsList;
    @NonNull public final android.view.View otherResultsViewAll;
    @NonNull public final android.widget.LinearLayout peopleLayout;
    @NonNull public final android.widget.TextView peopleResultText;
    @NonNull public final android.widget.LinearLayout primaryResultsLayout;
    @NonNull public final androidx.recyclerview.widget.RecyclerView primaryResultsList;
    /**
     * Four radio buttons and two radio groups are bound separately; which group holds which button
     * is set by the layout, not here.
     */
    @NonNull public final android.widget.RadioButton radioAll;
    @NonNull public final android.widget.RadioButton radioBoth;
    @NonNull public final android.widget.RadioGroup radioGrpSelection;
    @NonNull public final android.widget.RadioButton radioPrimary;
    @NonNull public final android.widget.RadioButton radioSecondary;
    /**
     * rclExhibitor and rclExhibitors are two lists under two ids that differ only by the final s.
     */
    @NonNull public final androidx.recyclerview.widget.RecyclerView rclExhibitor;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rclExhibitors;
    @NonNull public final android.widget.RadioGroup rdgSearch;
    /**
     * resultCountText, tvResultCount and tvAttendeeResultCount are three separate text views;
     * writing a count to one leaves the others unchanged.
     */
    @NonNull public final android.widget.TextView resultCountText;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView roomRecyclerView;
    @NonNull public final android.widget.TextView roomResultText;
    @NonNull public final android.widget.LinearLayout roomSection;
    /**
     * Also reachable as attendeeRecyclerView. The constructor looks this id up twice, and both
     * calls return the same view.
     */
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvDelegates;
    /**
     * The same holds for rvRooms with roomRecyclerView, rvSessions with sessionRecyclerView, and
     * rvSpeakers with speakerRecyclerView.
     */
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvRooms;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvSessions;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvSpeakers;
    @NonNull public final androidx.core.widget.NestedScrollView scrollCard1;
    @NonNull public final android.widget.HorizontalScrollView scrollTabs;
    @NonNull public final android.widget.LinearLayout secondaryResultsLayout;
    @NonNull public final androidx.recyclerview.widget.RecyclerView secondaryResultsList;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView sessionRecyclerView;
    @NonNull public final android.widget.TextView sessionResultText;
    @NonNull public final android.widget.LinearLayout sessionSection;
    @NonNull public final android.view.View speakerDivider;
    @NonNull public final android.view.View speakerHeader;
    @NonNull public final androidx.recyclerview.widget.RecyclerView speakerList;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView speakerRecyclerView;
    @NonNull public final android.widget.LinearLayout speakerResultsLayout;
    @NonNull public final android.widget.LinearLayout speakerSection;
    @NonNull public final android.view.View speakerViewAll;
    /**
     * swipe and swipeRefreshLayout are two SwipeRefreshLayouts under two ids, so a refresh
     * listener set on one does not fire for the other.
     */
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final android.widget.TextView tvAttendeeResultCount;
    @NonNull public final android.widget.TextView tvResultCount;
    @NonNull public final android.widget.TextView txtDelegate;
    @NonNull public final android.widget.TextView txtDelegateCount;
    @NonNull public final android.widget.TextView txtNoDay;
    @NonNull public final android.widget.TextView txtSpeaker;
    @NonNull public final android.widget.TextView txtSpeakerCount;
    @NonNull public final android.widget.TextView txtViewAllDelegate;
    @NonNull public final android.widget.TextView txtViewAllSpeakers;
    /**
     * A nested binding over the searchBarLayout subtree rather than a view.
     */
    @NonNull public final SearchBarLayoutBinding searchBarLayout;
    @NonNull public final SearchLayoutWithBackBinding searchLayoutWithBack;
    /**
     * Not a second bar: the constructor assigns it searchLayoutWithBack, so both fields hold the
     * one nested binding.
     */
    @NonNull public final SearchLayoutWithBackBinding searchBar;

    /**
     * Each id must be present under root, since findViewById returns null for an absent one. Each
     * XML element must also be of its field's class, or the cast implied by findViewById's generic
     * return throws ClassCastException while the binding is built.
     */
    public ActivitySearchBinding(@NonNull View root) {
        super(root);
            allExhibitorsLayout = root.findViewById(R.id.allExhibitorsLayout);
            attendeeDivider = root.findViewById(R.id.attendeeDivider);
            attendeeHeader = root.findViewById(R.id.attendeeHeader);
            attendeeList = root.findViewById(R.id.attendeeList);
            attendeeRecyclerView = root.findViewById(R.id.rvDelegates); // the same list as rvDelegates
            attendeeResultText = root.findViewById(R.id.attendeeResultText);
            attendeeResultsLayout = root.findViewById(R.id.attendeeResultsLayout);
            attendeeSection = root.findViewById(R.id.attendeeSection);
            attendeeViewAll = root.findViewById(R.id.attendeeViewAll);
            categoryExhibitorsLayout = root.findViewById(R.id.categoryExhibitorsLayout);
            emptyStateLayout = root.findViewById(R.id.emptyStateLayout);
            layoutAllCategoryExhibitors = root.findViewById(R.id.layoutAllCategoryExhibitors);
            layoutDelegateList = root.findViewById(R.id.layoutDelegateList);
            layoutExhibitors = root.findViewById(R.id.layoutExhibitors);
            layoutLounges = root.findViewById(R.id.layoutLounges);
            layoutRooms = root.findViewById(R.id.layoutRooms);
            layoutSessions = root.findViewById(R.id.layoutSessions);
            layoutSpeakerList = root.findViewById(R.id.layoutSpeakerList);
            linDelegate = root.findViewById(R.id.linDelegate);
            linSpeaker = root.findViewById(R.id.linSpeaker);
            loadMoreProgress = root.findViewById(R.id.loadMoreProgress);
            loaderExhibitorSearch = root.findViewById(R.id.loaderExhibitorSearch);
            loadingLayout = root.findViewById(R.id.loadingLayout);
            loungeRecyclerView = root.findViewById(R.id.loungeRecyclerView);
            loungeResultText = root.findViewById(R.id.loungeResultText);
            loungeSection = root.findViewById(R.id.loungeSection);
            nestedSearch = root.findViewById(R.id.nestedSearch);
            noResultLayout = root.findViewById(R.id.noResultLayout);
            noResultsLayout = root.findViewById(R.id.noResultsLayout);
            otherResultsHeader = root.findViewById(R.id.otherResultsHeader);
            otherResultsLayout = root.findViewById(R.id.otherResultsLayout);
            otherResultsList = root.findViewById(R.id.otherResultsList);
            otherResultsViewAll = root.findViewById(R.id.otherResultsViewAll);
            peopleLayout = root.findViewById(R.id.peopleLayout);
            peopleResultText = root.findViewById(R.id.peopleResultText);
            primaryResultsLayout = root.findViewById(R.id.primaryResultsLayout);
            primaryResultsList = root.findViewById(R.id.primaryResultsList);
            radioAll = root.findViewById(R.id.radioAll);
            radioBoth = root.findViewById(R.id.radioBoth);
            radioGrpSelection = root.findViewById(R.id.radioGrpSelection);
            radioPrimary = root.findViewById(R.id.radioPrimary);
            radioSecondary = root.findViewById(R.id.radioSecondary);
            rclExhibitor = root.findViewById(R.id.rclExhibitor);
            rclExhibitors = root.findViewById(R.id.rclExhibitors);
            rdgSearch = root.findViewById(R.id.rdgSearch);
            resultCountText = root.findViewById(R.id.resultCountText);
            roomRecyclerView = root.findViewById(R.id.rvRooms); // the same list as rvRooms
            roomResultText = root.findViewById(R.id.roomResultText);
            roomSection = root.findViewById(R.id.roomSection);
            // This is the second lookup of rvDelegates, after the one for attendeeRecyclerView;
            // both return the same view, so the two fields are equal references.
            rvDelegates = root.findViewById(R.id.rvDelegates);
            rvRooms = root.findViewById(R.id.rvRooms);
            rvSessions = root.findViewById(R.id.rvSessions);
            rvSpeakers = root.findViewById(R.id.rvSpeakers);
            scrollCard1 = root.findViewById(R.id.scrollCard1);
            scrollTabs = root.findViewById(R.id.scrollTabs);
            secondaryResultsLayout = root.findViewById(R.id.secondaryResultsLayout);
            secondaryResultsList = root.findViewById(R.id.secondaryResultsList);
            sessionRecyclerView = root.findViewById(R.id.rvSessions); // the same list as rvSessions
            sessionResultText = root.findViewById(R.id.sessionResultText);
            sessionSection = root.findViewById(R.id.sessionSection);
            speakerDivider = root.findViewById(R.id.speakerDivider);
            speakerHeader = root.findViewById(R.id.speakerHeader);
            speakerList = root.findViewById(R.id.speakerList);
            speakerRecyclerView = root.findViewById(R.id.rvSpeakers); // the same list as rvSpeakers
            speakerResultsLayout = root.findViewById(R.id.speakerResultsLayout);
            speakerSection = root.findViewById(R.id.speakerSection);
            speakerViewAll = root.findViewById(R.id.speakerViewAll);
            swipe = root.findViewById(R.id.swipe);
            swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
            tvAttendeeResultCount = root.findViewById(R.id.tvAttendeeResultCount);
            tvResultCount = root.findViewById(R.id.tvResultCount);
            txtDelegate = root.findViewById(R.id.txtDelegate);
            txtDelegateCount = root.findViewById(R.id.txtDelegateCount);
            txtNoDay = root.findViewById(R.id.txtNoDay);
            txtSpeaker = root.findViewById(R.id.txtSpeaker);
            txtSpeakerCount = root.findViewById(R.id.txtSpeakerCount);
            txtViewAllDelegate = root.findViewById(R.id.txtViewAllDelegate);
            txtViewAllSpeakers = root.findViewById(R.id.txtViewAllSpeakers);
            // The nested binding is built with new over the view with id searchBarLayout, so its
            // own lookup for searchInput searches only that view and its descendants.
            searchBarLayout = new SearchBarLayoutBinding(root.findViewById(R.id.searchBarLayout));
            // Likewise for searchLayoutWithBack: edtTxtSearch and imgBack must lie inside that
            // subtree, not just anywhere on the screen.
            searchLayoutWithBack = new SearchLayoutWithBackBinding(root.findViewById(R.id.searchLayoutWithBack));
            // Must stay after the line above, since it copies the reference that line sets, and
            // Java rejects reading a final field before it is assigned.
            searchBar = searchLayoutWithBack;
    }

    /** The group searchBarLayout of this layout, bound on its own. */
    public static class SearchBarLayoutBinding extends LayoutBinding {
        /**
         * The bar's text input, looked up under the searchBarLayout view only.
         */
        @NonNull public final android.widget.EditText searchInput;

        /**
         * root here is the searchBarLayout view, not the screen root, so searchInput must lie
         * inside it.
         */
        public SearchBarLayoutBinding(@NonNull View root) {
            super(root);
            searchInput = root.findViewById(R.id.searchInput);
        }
    }

    /** The group searchLayoutWithBack of this layout, bound on its own. */
    public static class SearchLayoutWithBackBinding extends LayoutBinding {
        @NonNull public final android.widget.EditText edtTxtSearch;
        /**
         * Same view as edtTxtSearch, assigned from it in the constructor.
         */
        @NonNull public final android.widget.EditText searchEditText;
        @NonNull public final android.widget.ImageView imgBack;

        /**
         * root is the searchLayoutWithBack view, and both lookups search only inside it, so an
         * edtTxtSearch or imgBack elsewhere on the screen is not found.
         */
        public SearchLayoutWithBackBinding(@NonNull View root) {
            super(root);
            edtTxtSearch = root.findViewById(R.id.edtTxtSearch);
            searchEditText = edtTxtSearch;
            imgBack = root.findViewById(R.id.imgBack);
        }
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The binding type is inferred from this method's return type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_search, parent, attachToParent);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        // Wraps view without inflating, so the view must be the search layout's root or contain
        // all its ids, including the two search bar subtrees.
        return new ActivitySearchBinding(view);
    }
}
