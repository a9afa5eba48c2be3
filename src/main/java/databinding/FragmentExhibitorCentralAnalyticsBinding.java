/*
 * Binds the exhibitor analytics screen: summary labels, a horizontal list, the engaged users'
 * list, a top-users list, an export control inside a NestedScrollView, and a search group with its
 * own nested binding. Two fields are aliases. analyticsRecyclerView is found with the rvTopUsers
 * id, and summaryRecyclerView copies rvAnalytics, so these names lead to shared RecyclerViews. The
 * search group's binding looks only inside its own view.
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

/** Binding of res/layout/fragment_exhibitor_central_analytics.xml. */
public class FragmentExhibitorCentralAnalyticsBinding extends LayoutBinding {
    /**
     * Thirteen fields, which point at eleven distinct views and one nested binding.
     */
    @NonNull public final android.widget.TextView totalUsersText;
    @NonNull public final android.widget.TextView activeUsersLabel;
    @NonNull public final android.widget.LinearLayout topUsersContainer;
    @NonNull public final android.widget.LinearLayout analyticsListLayout;
    @NonNull public final androidx.recyclerview.widget.RecyclerView analyticsRecyclerView;
    @NonNull public final android.widget.LinearLayout llExportEngageUser;
    @NonNull public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvAnalytics;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvTopUsers;
    @NonNull public final androidx.recyclerview.widget.RecyclerView topUsersRecycler;
    @NonNull public final android.widget.LinearLayout summaryLayout;
    @NonNull public final androidx.recyclerview.widget.RecyclerView summaryRecyclerView;
    @NonNull public final SearchLayoutBinding searchLayout;

    /**
     * Lookups search from the whole root, except the search group's inner views.
     */
    public FragmentExhibitorCentralAnalyticsBinding(@NonNull View root) {
        super(root);
            totalUsersText = root.findViewById(R.id.totalUsersText);
            activeUsersLabel = root.findViewById(R.id.activeUsersLabel);
            topUsersContainer = root.findViewById(R.id.topUsersContainer);
            analyticsListLayout = root.findViewById(R.id.analyticsListLayout);
            // The engaged users' list is the one the screen pages by its vertical layout manager (rvTopUsers);
            // the summary tiles are the horizontal rvAnalytics; the top users' faces have their own list.
            analyticsRecyclerView = root.findViewById(R.id.rvTopUsers);
            llExportEngageUser = root.findViewById(R.id.llExportEngageUser);
            nestedScrollView = root.findViewById(R.id.nestedScrollView);
            rvAnalytics = root.findViewById(R.id.rvAnalytics);
            // This repeats the lookup behind analyticsRecyclerView, so both fields hold the same
            // RecyclerView. A layout manager or adapter set through one replaces the one set
            // through the other.
            rvTopUsers = root.findViewById(R.id.rvTopUsers);
            topUsersRecycler = root.findViewById(R.id.topUsersRecycler);
            summaryLayout = root.findViewById(R.id.summaryLayout);
            // summaryRecyclerView is rvAnalytics under a second name.
            summaryRecyclerView = rvAnalytics;
            // The searchLayout view is found first. Its binding then resolves clearSearch and
            // etSearch inside it.
            searchLayout = new SearchLayoutBinding(root.findViewById(R.id.searchLayout));
    }

    /** The group searchLayout of this layout, bound on its own. */
    public static class SearchLayoutBinding extends LayoutBinding {
        /**
         * clearSearch is a ConstraintLayout, not a button.
         */
        @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clearSearch;
        @NonNull public final android.widget.EditText etSearch;

        /**
         * Both lookups are scoped to the searchLayout group.
         */
        public SearchLayoutBinding(@NonNull View root) {
            super(root);
            clearSearch = root.findViewById(R.id.clearSearch);
            etSearch = root.findViewById(R.id.etSearch);
        }
    }

    /**
     * Returns a detached analytics view.
     */
    @NonNull
    public static FragmentExhibitorCentralAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the analytics layout through DataBindingUtil.
     */
    @NonNull
    public static FragmentExhibitorCentralAnalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor_central_analytics, parent, attachToParent);
    }

    /**
     * Wraps an existing analytics view, which must contain the searchLayout group.
     */
    @NonNull
    public static FragmentExhibitorCentralAnalyticsBinding bind(@NonNull View view) {
        return new FragmentExhibitorCentralAnalyticsBinding(view);
    }
}
