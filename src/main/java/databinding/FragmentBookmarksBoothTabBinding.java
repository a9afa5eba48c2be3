/*
 * Holds the views of the bookmarked booths tab: a SwipeRefreshLayout around a shimmer list, plus
 * an empty-state layout and an included empty screen. Only four ids are looked up. The other
 * public names alias the refresh layout or the list, so five fields point at two views. The empty
 * screen gets its own binding built from the view with the emptyScreen id.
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

/** Binding of res/layout/fragment_bookmarks_booth_tab.xml, bookmarked booths: the pull-to-refresh list and its empty state. */
public class FragmentBookmarksBoothTabBinding extends LayoutBinding {
    /**
     * rvRefresh is a SwipeRefreshLayout despite its prefix, and swipeRefreshLayout holds the same
     * object.
     */
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rvRefresh;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvAllBookMarks;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView bookmarkRecyclerView;
    @NonNull public final com.cooltechworks.views.shimmer.ShimmerRecyclerView booth;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final android.widget.LinearLayout layoutEmptyState;
    @NonNull public final databinding.EmptyScreenBinding emptyScreen;

    /**
     * The lookup order matters only for the aliases, each of which copies a field set on an
     * earlier line.
     */
    public FragmentBookmarksBoothTabBinding(@NonNull View root) {
        super(root);
        rvRefresh = root.findViewById(R.id.rvRefresh);
        rvAllBookMarks = root.findViewById(R.id.rvAllBookMarks);
        // bookmarkRecyclerView and booth are the same list as rvAllBookMarks, so an adapter set
        // through one is seen through all three.
        bookmarkRecyclerView = rvAllBookMarks;
        booth = rvAllBookMarks;
        swipeRefreshLayout = rvRefresh;
        layoutEmptyState = root.findViewById(R.id.layoutEmptyState);
        // The included view is found by id first, and that view is then passed to
        // EmptyScreenBinding.bind.
        emptyScreen = databinding.EmptyScreenBinding.bind(root.findViewById(R.id.emptyScreen));
    }

    /**
     * Inflates without attaching.
     */
    @NonNull
    public static FragmentBookmarksBoothTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation goes through DataBindingUtil with this layout's id.
     */
    @NonNull
    public static FragmentBookmarksBoothTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bookmarks_booth_tab, parent, attachToParent);
    }

    /**
     * The view passed in must hold the ids the constructor reads.
     */
    @NonNull
    public static FragmentBookmarksBoothTabBinding bind(@NonNull View view) {
        return new FragmentBookmarksBoothTabBinding(view);
    }
}
