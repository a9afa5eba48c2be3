/*
 * Binds the contest tab screen: a pull-to-refresh wrapper, the app bar with a sponsor banner, the
 * tab strip and two pagers. The sponsor banner is an included layout with its own nested binding,
 * while the other seven views are plain fields found by id. All references are taken once in the
 * constructor, so they belong only to the view tree this binding was created from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torritra.exin2022.R;

/** Binding of res/layout/contest_viewpager_fragment_layout.xml: the contest tabs screen. */
public class ContestViewpagerFragmentBinding extends LayoutBinding {
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final LinearLayout contestRoot;
    @NonNull public final AppBarLayout appBarLayout;
    @NonNull public final SponsorAdBannerBinding sponsorAdBanner;
    @NonNull public final LinearLayout contestLayout;
    @NonNull public final ViewPager2 contestViewPager;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager viewPager;

    public ContestViewpagerFragmentBinding(@NonNull View root) {
        super(root);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        contestRoot = root.findViewById(R.id.contestRoot);
        appBarLayout = root.findViewById(R.id.appBarLayout);
        // The banner view must be present, because the nested binding is created from whatever
        // this lookup returns.
        sponsorAdBanner = SponsorAdBannerBinding.bind(root.findViewById(R.id.sponsorAdBanner));
        contestLayout = root.findViewById(R.id.contestLayout);
        // Both pager types are kept, each under its own id, so they are two distinct views and
        // driving one does not touch the other.
        contestViewPager = root.findViewById(R.id.contestViewPager);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    @NonNull
    public static ContestViewpagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContestViewpagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.contest_viewpager_fragment_layout, parent, attachToParent);
    }

    @NonNull
    public static ContestViewpagerFragmentBinding bind(@NonNull View view) {
        return new ContestViewpagerFragmentBinding(view);
    }
}
