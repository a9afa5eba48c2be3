/*
 * Builds the sponsor banner carousel for one tab each time the observed response changes. For an
 * emission without an error it clears the presenter's sponsorAds list, stores the response on the
 * presenter, finds the first web tab whose event section meta name equals tabName, and keeps the
 * main ads whose event section id matches that tab's. With matches it shows the pager, sorts the
 * ads with SponsorAdsPositionComparator when there are more than one, and gives the pager a new
 * SponsorBannerAdapter over the presenter's list, horizontal paging, three offscreen pages, a
 * MarginPageTransformer and an AutoSlideRunnable posted after 500 ms. With no matching tab, or no
 * matching ads, the pager is hidden. The presenter's stateCallResponse and sponsorAds are
 * rewritten on each successful emission.
 */
package app.sponsor;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.lounge2.SponsorBannerAdapter;
import app.slider.AutoSlideRunnable;

import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.statecall.SponsorAdsData;
import com.torritra.models.statecall.SponsorAdsMain;
import com.torritra.models.statecall.StateCallResponse;
import com.torritra.models.statecall.WebTabItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import android.view.View;

public final class SponsoredBannerObserver implements Observer {
    /**
     * Holds the presenter; its stateCallResponse and sponsorAds list are overwritten by each
     * successful emission.
     */
    public final StateCallPresenter sponsorAds;
    public final ViewPager2 pager;
    public final Activity activity;
    public final Context context;
    public final String tabName;
    /**
     * Only handed on to AutoSlideRunnable; it is not checked for null here.
     */
    public final Timer timer;

    @Override
    public final void onChanged(Object obj) {
        StateCallPresenter stateCallPresenter = this.sponsorAds;
        ViewPager2 viewPager2 = this.pager;
        Activity activity = this.activity;
        Context context = this.context;
        String tabName = this.tabName;
        Timer timer = this.timer;
        CommonResponse commonResponse = (CommonResponse) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateCallPresenter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewPager2, "$viewpagerSponsoredBanner");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabName, "$tabName");
        // A response carrying an error changes nothing: the old ads, pager and stored response
        // stay as they were.
        if (commonResponse.getError() == null) {
            // Cleared before the response is inspected, so a successful response that leads to an
            // early exit still drops the previous ads, while the pager's visibility stays
            // unchanged.
            stateCallPresenter.sponsorAds.clear();
            Success success = commonResponse.getSuccess();
            ArrayList arrayList = null;
            // A missing success gives a null stored response, and the method then ends with
            // nothing else done.
            stateCallPresenter.stateCallResponse = success == null ? null : (StateCallResponse) success.getData();
            StateCallResponse stateCallResponse = stateCallPresenter.stateCallResponse;
            if (stateCallResponse != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(stateCallResponse);
                if (stateCallResponse.getWebTab() != null) {
                    StateCallResponse stateCallResponse2 = stateCallPresenter.stateCallResponse;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(stateCallResponse2);
                    List<WebTabItem> webTab = stateCallResponse2.getWebTab();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(webTab);
                    // An empty web tab list also ends the method and leaves the pager's visibility
                    // as it was.
                    if (!webTab.isEmpty()) {
                        List<WebTabItem> webTab2;
                        StateCallResponse stateCallResponse3 = stateCallPresenter.stateCallResponse;
                        WebTabItem webTabItem = null;
                        // Find the web tab whose section meta name matches this tab
                        if (!(stateCallResponse3 == null || (webTab2 = stateCallResponse3.getWebTab()) == null)) {
                            Iterator it = webTab2.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Object next = it.next();
                                WebTabItem webTabItem2 = (WebTabItem) next;
                                // Null entries never match, and the loop stops at the first hit,
                                // so if two tabs share the meta name only the first one's section
                                // is used.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(webTabItem2 == null ? null : webTabItem2.getEventSectionMetaName(), tabName)) {
                                    webTabItem = webTabItem2;
                                    break;
                                }
                            }
                        }
                        if (webTabItem != null) {
                            StateCallResponse stateCallResponse4 = stateCallPresenter.stateCallResponse;
                            // Missing sponsor data or a missing main ad list leaves arrayList
                            // null, which hides the pager below.
                            SponsorAdsData sponsorAdsData = stateCallResponse4 == null ? null : stateCallResponse4.getSponsorAdsData();
                            if (sponsorAdsData != null) {
                                List<SponsorAdsMain> mainAd = sponsorAdsData.getMainAd();
                                if (mainAd != null) {
                                    // Keep only the main ads that belong to the tab's event section
                                    arrayList = new ArrayList();
                                    Iterator it2 = mainAd.iterator();
                                    while (true) {
                                        if (!it2.hasNext()) {
                                            break;
                                        }
                                        Object next2 = it2.next();
                                        SponsorAdsMain sponsorAdsMain = (SponsorAdsMain) next2;
                                        // areEqual treats two nulls as equal, so an ad with no
                                        // section id matches a tab that also has none.
                                        if (kotlin.jvm.internal.Intrinsics.areEqual(sponsorAdsMain == null ? null : sponsorAdsMain.getEventSectionId(), webTabItem.getEventSectionId())) {
                                            arrayList.add(next2);
                                        }
                                    }
                                }
                            }
                            // The XOR with true negates isEmpty, so the pager is hidden when
                            // arrayList is null or empty.
                            if (!(arrayList != null && (arrayList.isEmpty() ^ true))) {
                                viewPager2.setVisibility(View.GONE);
                                return;
                            }
                            viewPager2.setVisibility(View.VISIBLE);
                            // Added after the earlier clear, so the list now holds only this
                            // response's matching ads.
                            stateCallPresenter.sponsorAds.addAll(arrayList);
                            ArrayList<SponsorAdsMain> arrayList2 = stateCallPresenter.sponsorAds;
                            if (arrayList2.size() > 1) {
                                SponsorAdsPositionComparator comparator = new SponsorAdsPositionComparator<>();
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList2, "<this>");
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comparator, "comparator");
                                // The size is checked again before sorting; a list of zero or one
                                // item is left as is.
                                if (arrayList2.size() > 1) {
                                    Collections.sort(arrayList2, comparator);
                                }
                            }
                            // A new adapter replaces the old one on each emission that has ads.
                            viewPager2.setAdapter(new SponsorBannerAdapter(activity, context, stateCallPresenter.sponsorAds));
                            // 0 is ViewPager2's horizontal orientation.
                            viewPager2.setOrientation(0);
                            viewPager2.setOffscreenPageLimit(3);
                            // The transformer moves each page toward the centre by its position
                            // times twice the offset plus the margin; e.g. with an offset of 20 px
                            // and a margin of 10 px, the page at position 1 moves 50 px left in a
                            // left-to-right layout.
                            viewPager2.setPageTransformer(new MarginPageTransformer(activity.getResources().getDimensionPixelOffset(R.dimen.offset), activity.getResources().getDimensionPixelOffset(R.dimen.pageMargin), viewPager2));
                            // The delay lets the new adapter settle before sliding starts, and
                            // each emission with ads posts another runnable.
                            new Handler(Looper.getMainLooper()).postDelayed(new AutoSlideRunnable(stateCallPresenter, activity, viewPager2, timer), 500L);
                            return;
                        }
                        // Reached when no web tab matches tabName, so the tab shows no banner.
                        viewPager2.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * The presenter is kept in the field named sponsorAds; the other arguments are only used by
     * onChanged.
     */
    public SponsoredBannerObserver(StateCallPresenter presenter, ViewPager2 pager, Activity activity, Context context, String tabName, Timer timer) {
        sponsorAds = presenter;
        this.pager = pager;
        this.activity = activity;
        this.context = context;
        this.tabName = tabName;
        this.timer = timer;
    }
}
