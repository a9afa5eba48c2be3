/*
 * Gives the agenda screen typed access to its header, live switch, search and filter icons, day
 * strip, track tabs, track pager, empty state and filter drawer, each found once by id under one
 * root. The sponsor banner is an included layout reached through its own nested binding. Several
 * fields are aliases that hold a view already found under another name, so state and listeners set
 * through one name are seen through the other. Connecting the tabs to the pager and filling either
 * one is left to the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.LayoutBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.torritra.exin2022.R;

/** Binding of res/layout/session_viewpager_fragment_layout.xml: the agenda: date tabs, track tabs over a pager of tracks, live switch, search, filter and its bottom sheet. */
public class SessionViewpagerFragmentLayoutBinding extends LayoutBinding {
    @NonNull public final SponsorAdBannerBinding sponsorAdBanner;
    @NonNull public final LinearLayout agendaHeaderLayout;
    @NonNull public final LinearLayout filterLayout;
    @NonNull public final TextView tvShowLive;
    @NonNull public final SwitchCompat switchLive;
    @NonNull public final SwitchCompat filterSwitch;
    @NonNull public final SwitchCompat liveToggle;
    @NonNull public final ImageView imgSearch;
    @NonNull public final ImageView imgFilter;
    @NonNull public final ImageView actionButton;
    @NonNull public final TextView roundedLabel;
    @NonNull public final TextView selectedCountView;
    @NonNull public final HorizontalScrollView dateTabsLayout;
    @NonNull public final RadioGroup dateButtonsLayout;
    @NonNull public final View dateTabsDivider;
    @NonNull public final LinearLayout agendaContentLayout;
    @NonNull public final LinearLayout trackTabsLayout;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final LinearLayout sessionsLayout;
    /**
     * tabLayout and viewPager are found independently; the binding does not link them, so the
     * caller must connect the tabs to the pager and give the pager its adapter.
     */
    @NonNull public final ViewPager viewPager;
    @NonNull public final LinearLayout emptyStateLayout;
    @NonNull public final TextView noDataText;
    @NonNull public final LinearLayout bottomSheetDrawer;
    @NonNull public final RelativeLayout relNotch;
    @NonNull public final LinearLayout collapsedHeader;
    @NonNull public final LinearLayout expandedHeader;
    @NonNull public final RadioGroup searchRadioGroup;
    @NonNull public final TextView accentLabel;
    @NonNull public final LinearLayout llResetAll;
    @NonNull public final LinearLayout resetButton;
    @NonNull public final LinearLayout llApply;

    public SessionViewpagerFragmentLayoutBinding(@NonNull View root) {
        super(root);
        // The banner's root is found here and handed to SponsorAdBannerBinding.bind, which
        // resolves the banner's inner views beneath it.
        sponsorAdBanner = SponsorAdBannerBinding.bind(root.findViewById(R.id.sponsorAdBanner));
        agendaHeaderLayout = root.findViewById(R.id.agendaHeaderLayout);
        filterLayout = root.findViewById(R.id.filterLayout);
        tvShowLive = root.findViewById(R.id.tvShowLive);
        switchLive = root.findViewById(R.id.switchLive);
        // filterSwitch and liveToggle are both the switchLive object, so there is one checked
        // state and one listener slot. A listener set through one name replaces a listener set
        // through another.
        filterSwitch = switchLive;
        liveToggle = switchLive;
        imgSearch = root.findViewById(R.id.imgSearch);
        imgFilter = root.findViewById(R.id.imgFilter);
        // actionButton is imgFilter, so code that treats the filter icon as the action button acts
        // on that same view.
        actionButton = imgFilter;
        roundedLabel = root.findViewById(R.id.roundedLabel);
        // selectedCountView is roundedLabel, so a count written through either name appears in
        // that one label.
        selectedCountView = roundedLabel;
        dateTabsLayout = root.findViewById(R.id.dateTabsLayout);
        dateButtonsLayout = root.findViewById(R.id.dateButtonsLayout);
        dateTabsDivider = root.findViewById(R.id.dateTabsDivider);
        agendaContentLayout = root.findViewById(R.id.agendaContentLayout);
        trackTabsLayout = root.findViewById(R.id.trackTabsLayout);
        tabLayout = root.findViewById(R.id.tabLayout);
        sessionsLayout = root.findViewById(R.id.sessionsLayout);
        viewPager = root.findViewById(R.id.viewPager);
        emptyStateLayout = root.findViewById(R.id.emptyStateLayout);
        noDataText = root.findViewById(R.id.noDataText);
        bottomSheetDrawer = root.findViewById(R.id.bottomSheetDrawer);
        relNotch = root.findViewById(R.id.relNotch);
        collapsedHeader = root.findViewById(R.id.collapsedHeader);
        expandedHeader = root.findViewById(R.id.expandedHeader);
        // The fragment listens for day picks under this name: it is the day strip's group.
        searchRadioGroup = dateButtonsLayout;
        accentLabel = root.findViewById(R.id.accentLabel);
        llResetAll = root.findViewById(R.id.llResetAll);
        // resetButton and llResetAll are one layout, so a click listener set through either name
        // replaces the listener set through the other.
        resetButton = llResetAll;
        llApply = root.findViewById(R.id.llApply);
    }

    @NonNull
    public static SessionViewpagerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionViewpagerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Builds the agenda layout itself; bind is for a root the caller has already inflated.
        return DataBindingUtil.inflate(inflater, R.layout.session_viewpager_fragment_layout, parent, attachToParent);
    }

    @NonNull
    public static SessionViewpagerFragmentLayoutBinding bind(@NonNull View view) {
        return new SessionViewpagerFragmentLayoutBinding(view);
    }
}
