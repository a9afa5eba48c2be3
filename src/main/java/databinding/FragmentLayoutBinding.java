/*
 * Binds the views of the fragment_layout layout to typed final fields. The constructor looks up
 * the top-level views from the given root. It then passes each of three group views to a nested
 * binding, which looks up its own children from inside that group. The inflate overloads build the
 * view tree through DataBindingUtil, while bind wraps a tree that already exists. Each field is
 * set once in its constructor, so a binding stays tied to the root it was made from, and a new
 * view tree needs a new binding.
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

/** Binding of res/layout/fragment_layout.xml. */
public class FragmentLayoutBinding extends LayoutBinding {
    @NonNull public final android.widget.LinearLayout loadingView;
    @NonNull public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * viewPager and viewPager2 are separate widgets under separate ids, so an adapter set on one
     * does not reach the other.
     */
    @NonNull public final androidx.viewpager2.widget.ViewPager2 viewPager2;
    @NonNull public final HeaderLayoutBinding headerLayout;
    @NonNull public final SearchLayoutBinding searchLayout;
    @NonNull public final SponsorAdBannerBinding sponsorAdBanner;

    /**
     * Each id must exist under root with the declared class. findViewById returns null for a
     * missing id, and the generic assignment throws ClassCastException when the found view is of
     * another class.
     */
    public FragmentLayoutBinding(@NonNull View root) {
        super(root);
            loadingView = root.findViewById(R.id.loadingView);
            tabLayout = root.findViewById(R.id.tabLayout);
            viewPager = root.findViewById(R.id.viewPager);
            viewPager2 = root.findViewById(R.id.viewPager2);
            // Group bindings search from their own group view. filterButton is looked up in both
            // the header and the search group, and findViewById returns the first match, so a
            // lookup from the outer root would give both fields the same view. A missing group id
            // leaves a null group view, and the nested constructor then throws
            // NullPointerException.
            headerLayout = new HeaderLayoutBinding(root.findViewById(R.id.headerLayout));
            searchLayout = new SearchLayoutBinding(root.findViewById(R.id.searchLayout));
            sponsorAdBanner = new SponsorAdBannerBinding(root.findViewById(R.id.sponsorAdBanner));
    }

    /** The group headerLayout of this layout, bound on its own. */
    public static class HeaderLayoutBinding extends LayoutBinding {
        @NonNull public final android.widget.TextView actionButton;
        @NonNull public final android.widget.TextView filterButton;
        @NonNull public final android.widget.LinearLayout headerView;

        public HeaderLayoutBinding(@NonNull View root) {
            super(root);
            actionButton = root.findViewById(R.id.actionButton);
            filterButton = root.findViewById(R.id.filterButton);
            headerView = root.findViewById(R.id.headerView);
        }
    }

    /** The group searchLayout of this layout, bound on its own. */
    public static class SearchLayoutBinding extends LayoutBinding {
        @NonNull public final android.widget.EditText edtTxtSearch;
        @NonNull public final android.view.View filterBadge;
        @NonNull public final android.widget.TextView filterButton;
        @NonNull public final android.widget.TextView filterCount;
        @NonNull public final android.widget.LinearLayout filterCountLayout;
        @NonNull public final android.widget.TextView filterCountText;
        @NonNull public final android.widget.ImageView imgFilter;
        @NonNull public final android.widget.ImageView imgSort;
        @NonNull public final android.widget.EditText searchEditText;

        public SearchLayoutBinding(@NonNull View root) {
            super(root);
            edtTxtSearch = root.findViewById(R.id.edtTxtSearch);
            filterBadge = root.findViewById(R.id.filterBadge);
            filterButton = root.findViewById(R.id.filterButton);
            filterCount = root.findViewById(R.id.filterCount);
            filterCountLayout = root.findViewById(R.id.filterCountLayout);
            filterCountText = root.findViewById(R.id.filterCountText);
            imgFilter = root.findViewById(R.id.imgFilter);
            imgSort = root.findViewById(R.id.imgSort);
            searchEditText = root.findViewById(R.id.searchEditText);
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

    /**
     * Inflates with no parent and without attaching. The layout's root then has no container to
     * resolve its layout params against, and the caller must add the inflated view to a hierarchy
     * itself.
     */
    @NonNull
    public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_layout, parent, attachToParent);
    }

    /**
     * Wraps an existing view tree without inflating; view must contain every id the constructor
     * looks up.
     */
    @NonNull
    public static FragmentLayoutBinding bind(@NonNull View view) {
        return new FragmentLayoutBinding(view);
    }
}
