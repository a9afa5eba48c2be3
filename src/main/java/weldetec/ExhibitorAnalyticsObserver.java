/*
 * Turns exhibitor analytics LiveData emissions into state and views on WeldeTecAnalyticsFragment.
 * One class serves two streams, chosen by type: type 0 handles a bare Error, and any other value
 * handles a full CommonResponse. The response path copies counts into the fragment's fields and
 * appends each page of analytics items to the fragment's analyticsItems list. It then rebuilds the
 * summary grid from the stored counts on every response. It reads and writes the fragment's page,
 * totalPages, isLoading and firstLoad fields, so the fragment's paging code and this observer
 * share that state.
 */
package weldetec;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.adapter.AnalyticsAdapter;
import app.adapter.ExhibitorEngageAdapter;
import app.ui.CommonUtils2;
import com.torritra.di.Store;
import com.torritra.exin2022.R;
import com.torritra.models.AnalyticsSummaryModel;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.error.Error;
import com.torritra.models.weldetec.AnalyticsItem;
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse;

import java.util.ArrayList;
import android.view.View;

/**
 * Both handlers act on the same fragment. The type value only picks which handler runs and which
 * emission class it casts to.
 */
public final class ExhibitorAnalyticsObserver implements Observer {
    /**
     * Target whose fields and binding both handlers update directly.
     */
    public final WeldeTecAnalyticsFragment fragment;
    /**
     * 0 selects the Error handler; every other value selects the CommonResponse handler.
     */
    public final int type;

    public ExhibitorAnalyticsObserver(WeldeTecAnalyticsFragment weldeTecAnalyticsFragment,int type) {
        this.type = type;
        this.fragment = weldeTecAnalyticsFragment;
    }

    @Override
    public final void onChanged(Object t) {
        // A type that does not match the stream's emission class fails with ClassCastException at
        // the cast. For example, type 0 observing a CommonResponse stream would fail there.
        switch (this.type){
            case 0:
                ExhibitorAnalyticsObserver.analyticsObserver$lambda$24((WeldeTecAnalyticsFragment)this.fragment,(Error)t);
                return;
            default:
                ExhibitorAnalyticsObserver.analyticsObserver$lambda$25((WeldeTecAnalyticsFragment)this.fragment,(CommonResponse)t);
                return;
        }

    }

    /**
     * Handles the standalone error stream. It only reports the error and leaves fragment state,
     * lists and loading flags untouched.
     */
    private static final void analyticsObserver$lambda$24(final WeldeTecAnalyticsFragment weldeTecAnalyticsFragment, final Error error) {
        Intrinsics.checkNotNullParameter(weldeTecAnalyticsFragment, "this$0");
        // Null emissions are ignored, so clearing the error LiveData to null shows nothing.
        if (error != null) {
            final CommonUtils2 instance = CommonUtils2.instance;
            final FragmentActivity requireActivity = weldeTecAnalyticsFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // Passes an empty message, unlike the response handler, which passes the error's own
            // message text.
            instance.handleError(requireActivity, error, "");
        }
    }

    /**
     * Handles a full analytics response: counts, then the paged item list, then the summary grid,
     * then the end-of-paging check.
     */
    private static final void analyticsObserver$lambda$25(final WeldeTecAnalyticsFragment weldeTecAnalyticsFragment, final CommonResponse cbAnalyticsResult) {
                Intrinsics.checkNotNullParameter(weldeTecAnalyticsFragment, "this$0");
        // Cleared before the error check, so the loading flag resets on both failed and successful
        // responses.
        weldeTecAnalyticsFragment.isLoading = false;
        // An error wins over any success payload. The method returns before counts, lists or the
        // summary change, so the screen keeps its previous data.
        if (cbAnalyticsResult.getError() != null) {
            final CommonUtils2 instance = CommonUtils2.instance;
            final FragmentActivity requireActivity = weldeTecAnalyticsFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            final Error error = cbAnalyticsResult.getError();
            instance.handleError(requireActivity, error, String.valueOf(cbAnalyticsResult.getError().getMessage()));
            return;
        }
        final Success success = cbAnalyticsResult.getSuccess();
        final ExhibitorAnalyticsResponse exhibitorAnalyticsModel;
        // A missing success block or missing data leaves the model null. The checkNotNull below
        // then throws NullPointerException, so a response without an error must carry data.
        if (success == null) {
            exhibitorAnalyticsModel = null;
        } else {
            exhibitorAnalyticsModel = (ExhibitorAnalyticsResponse) success.getData();
        }
        Intrinsics.checkNotNull(exhibitorAnalyticsModel);
        // Each count is copied only when present. A null field keeps the value from an earlier
        // response rather than resetting it to zero.
        if (exhibitorAnalyticsModel.getProfileViewCount() != null) {
            weldeTecAnalyticsFragment.profileViewCount = exhibitorAnalyticsModel.getProfileViewCount();
        }
        if (exhibitorAnalyticsModel.getProfileDownloadCount() != null) {
            weldeTecAnalyticsFragment.profileDownloadCount = exhibitorAnalyticsModel.getProfileDownloadCount();
        }
        if (exhibitorAnalyticsModel.getChatCount() != null) {
            weldeTecAnalyticsFragment.chatCount = exhibitorAnalyticsModel.getChatCount();
        }
        if (exhibitorAnalyticsModel.getMeetingCount() != null) {
            weldeTecAnalyticsFragment.meetingCount = exhibitorAnalyticsModel.getMeetingCount();
        }
        if (exhibitorAnalyticsModel.getCtaCount() != null) {
            weldeTecAnalyticsFragment.ctaCount = exhibitorAnalyticsModel.getCtaCount();
        }
        if (exhibitorAnalyticsModel.getImageViewCount() != null) {
            weldeTecAnalyticsFragment.imageViewCount = exhibitorAnalyticsModel.getImageViewCount();
        }
        if (exhibitorAnalyticsModel.getVideoViewCount() != null) {
            weldeTecAnalyticsFragment.videoViewCount = exhibitorAnalyticsModel.getVideoViewCount();
        }
        if (exhibitorAnalyticsModel.getBusinessCount() != null) {
            weldeTecAnalyticsFragment.businessCount = exhibitorAnalyticsModel.getBusinessCount();
        }
        if (exhibitorAnalyticsModel.getLoungeMeetingCount() != null) {
            weldeTecAnalyticsFragment.loungeMeetingCount = exhibitorAnalyticsModel.getLoungeMeetingCount();
        }
        if (exhibitorAnalyticsModel.getLeadsScanned() != null) {
            weldeTecAnalyticsFragment.leadsScanned = exhibitorAnalyticsModel.getLeadsScanned();
        }
        // A null or empty analytics list skips all list handling, including the totalPages update,
        // but the summary below is still rebuilt.
        if (exhibitorAnalyticsModel.getAnalytics() != null && !exhibitorAnalyticsModel.getAnalytics().isEmpty()) {
            // Only the first page resets paging. It stores the server's page total, which must be
            // present or checkNotNull throws, and empties items from any earlier load.
            if (weldeTecAnalyticsFragment.page == 0) {
                final Integer totalPages = exhibitorAnalyticsModel.getTotalPages();
                Intrinsics.checkNotNull(totalPages);
                weldeTecAnalyticsFragment.totalPages = totalPages;
                weldeTecAnalyticsFragment.analyticsItems.clear();
            }
            // Each page is sorted on its own and then appended. Ordering holds within a page, not
            // across the whole accumulated list.
            weldeTecAnalyticsFragment.analyticsItems.addAll(kotlin.collections.CollectionsKt.sortedWith(exhibitorAnalyticsModel.getAnalytics(), new ActionCountComparator()));
            if (weldeTecAnalyticsFragment.page == 0) {
                if (!weldeTecAnalyticsFragment.analyticsItems.isEmpty()) {
                    // The list section is made visible before the adapter is attached.
                    weldeTecAnalyticsFragment.getBinding().analyticsListLayout.setVisibility(View.VISIBLE);
                    final ArrayList<AnalyticsItem> analyticsItems = weldeTecAnalyticsFragment.analyticsItems;
                    final Context contextToPass = weldeTecAnalyticsFragment.getContextToPass();
                    Activity analyticsRepository;
                    // activityToPass behaves like a Kotlin lateinit property: if it was never set,
                    // this throws UninitializedPropertyAccessException instead of passing null.
                    if ((analyticsRepository = weldeTecAnalyticsFragment.activityToPass) == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityToPass");
                        throw null;
                    }

                    // Page 0 builds a fresh adapter over the fragment's list. Later pages reuse
                    // this adapter through notifyDataSetChanged instead of replacing it.
                    weldeTecAnalyticsFragment.analyticsRepository = new ExhibitorEngageAdapter(analyticsItems, contextToPass, analyticsRepository);
                    weldeTecAnalyticsFragment.getBinding().analyticsRecyclerView.setAdapter(weldeTecAnalyticsFragment.analyticsRepository);
                } else {
                    weldeTecAnalyticsFragment.getBinding().analyticsListLayout.setVisibility(View.GONE);
                }
            } else {

                // Later pages only refresh the existing adapter after appending.
                if (!weldeTecAnalyticsFragment.analyticsItems.isEmpty()) {
                    // The adapter exists only if a page-0 response built it, so this guard avoids
                    // a NullPointerException when a later page arrives first.
                    if(weldeTecAnalyticsFragment.analyticsRepository != null ){
                        weldeTecAnalyticsFragment.analyticsRepository.notifyDataSetChanged();
                    }
                }

            }
        }
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the emission arrives.
        final FragmentActivity requireActivity2 = weldeTecAnalyticsFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue((Object)requireActivity2, "requireActivity()");
        // The summary is shown and rebuilt on every successful response, including later pages,
        // from the fragment's stored counts.
        weldeTecAnalyticsFragment.getBinding().summaryLayout.setVisibility(View.VISIBLE);
        // Nine fixed rows, in this order: product views from imageViewCount, video views, business
        // cards, profile views, downloads, chats, scheduled meetings, lounge meetings and CTA
        // clicks.
        final ArrayList<AnalyticsSummaryModel> list = new ArrayList<AnalyticsSummaryModel>();
        final AnalyticsSummaryModel analyticsSummaryModel = new AnalyticsSummaryModel();
        // Labels come from getContextToPass() resources, while the adapter below gets the
        // activity.
        analyticsSummaryModel.setSummaryCategory(weldeTecAnalyticsFragment.getContextToPass().getResources().getString(R.string.PRODUCT_VIEWS_UPPERCASE));
        analyticsSummaryModel.setImageId(R.drawable.ic_ec_product_view);
        analyticsSummaryModel.setSummaryCount(weldeTecAnalyticsFragment.imageViewCount);
        list.add(analyticsSummaryModel);
        final AnalyticsSummaryModel analyticsSummaryModel2 = new AnalyticsSummaryModel();
        analyticsSummaryModel2.setSummaryCategory(weldeTecAnalyticsFragment.getContextToPass().getResources().getString(R.string.VIDEO_VIEWS_UPPERCASE));
        analyticsSummaryModel2.setImageId(R.drawable.ic_ec_video);
        analyticsSummaryModel2.setSummaryCount(weldeTecAnalyticsFragment.videoViewCount);
        list.add(analyticsSummaryModel2);
        final AnalyticsSummaryModel analyticsSummaryModel3 = new AnalyticsSummaryModel();
        analyticsSummaryModel3.setSummaryCategory(weldeTecAnalyticsFragment.getContextToPass().getResources().getString(R.string.BUSINESS_CARDS_UPPERCASE));
        analyticsSummaryModel3.setImageId(R.drawable.ic_ec_business_card);
        analyticsSummaryModel3.setSummaryCount(weldeTecAnalyticsFragment.businessCount);
        list.add(analyticsSummaryModel3);
        final AnalyticsSummaryModel analyticsSummaryModel4 = new AnalyticsSummaryModel();
        analyticsSummaryModel4.setSummaryCategory(weldeTecAnalyticsFragment.getContextToPass().getResources().getString(R.string.PROFILE_VIEWS));
        analyticsSummaryModel4.setImageId(R.drawable.ic_ec_profile_view);
        analyticsSummaryModel4.setSummaryCount(weldeTecAnalyticsFragment.profileViewCount);
        list.add(analyticsSummaryModel4);
        final AnalyticsSummaryModel analyticsSummaryModel5 = new AnalyticsSummaryModel();
        analyticsSummaryModel5.setSummaryCategory(weldeTecAnalyticsFragment.getContextToPass().getResources().getString(R.string.DOWNLOADS_UPPERCASE));
        analyticsSummaryModel5.setImageId(R.drawable.ic_ec_download);
        analyticsSummaryModel5.setSummaryCount(weldeTecAnalyticsFragment.profileDownloadCount);
        list.add(analyticsSummaryModel5);
        final AnalyticsSummaryModel analyticsSummaryModel6 = new AnalyticsSummaryModel();
        analyticsSummaryModel6.setSummaryCategory(weldeTecAnalyticsFragment.getContextToPass().getResources().getString(R.string.CHATS_UPPERCASE));
        analyticsSummaryModel6.setImageId(R.drawable.ic_ec_chat);
        analyticsSummaryModel6.setSummaryCount(weldeTecAnalyticsFragment.chatCount);
        list.add(analyticsSummaryModel6);
        final AnalyticsSummaryModel analyticsSummaryModel7 = new AnalyticsSummaryModel();
        analyticsSummaryModel7.setSummaryCategory(weldeTecAnalyticsFragment.getContextToPass().getResources().getString(R.string.SCHEDULE_MEETINGS_UPPERCASE));
        analyticsSummaryModel7.setImageId(R.drawable.ic_ec_schedule_meeting);
        analyticsSummaryModel7.setSummaryCount(weldeTecAnalyticsFragment.meetingCount);
        list.add(analyticsSummaryModel7);
        final AnalyticsSummaryModel analyticsSummaryModel8 = new AnalyticsSummaryModel();
        analyticsSummaryModel8.setSummaryCategory(weldeTecAnalyticsFragment.getContextToPass().getResources().getString(R.string.LOUNGE_MEETINGS_UPPERCASE));
        analyticsSummaryModel8.setImageId(R.drawable.ic_ec_lounge_meeting);
        analyticsSummaryModel8.setSummaryCount(weldeTecAnalyticsFragment.loungeMeetingCount);
        list.add(analyticsSummaryModel8);
        final AnalyticsSummaryModel analyticsSummaryModel9 = new AnalyticsSummaryModel();
        analyticsSummaryModel9.setSummaryCategory(weldeTecAnalyticsFragment.getContextToPass().getResources().getString(R.string.CTA_CLICK));
        analyticsSummaryModel9.setImageId(R.drawable.ic_ec_cta_click);
        analyticsSummaryModel9.setSummaryCount(weldeTecAnalyticsFragment.ctaCount);
        list.add(analyticsSummaryModel9);
        final Context requireContext = weldeTecAnalyticsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Lazily creates the shared AppPrefs singleton. On first use it binds SharedPreferences
        // named from a fixed prefix, the app_name string and Store.environment, opened with mode 0
        // (Context.MODE_PRIVATE).
        if (app.ui.AppPrefs.instance == null) {
            app.ui.AppPrefs.instance = new app.ui.AppPrefs();
            final app.ui.AppPrefs instance = app.ui.AppPrefs.instance;
            if (instance != null) {
                final String string = requireContext.getString(io.agora.rtc.R.string.app_name);
                final Store instance2 = Store.instance;
                // Each environment gets its own preferences file because Store.environment is part
                // of the file name.
                instance.prefs = requireContext.getSharedPreferences("TORRITRA_APP_" + string + "_" + Store.environment, 0);
            }
        }
        final app.ui.AppPrefs instance3 = app.ui.AppPrefs.instance;
        // False both when AppPrefs is still null and when the IS_HYBRID key was never stored.
        final boolean b = instance3 != null && instance3.getBoolean("IS_HYBRID", false);
        // The tenth row, leads scanned, appears only for hybrid setups; otherwise the grid keeps
        // nine rows.
        if (b) {
            final AnalyticsSummaryModel analyticsSummaryModel10 = new AnalyticsSummaryModel();
            analyticsSummaryModel10.setSummaryCategory(weldeTecAnalyticsFragment.getContextToPass().getResources().getString(R.string.LEADS_SCANNED));
            analyticsSummaryModel10.setImageId(R.drawable.ic_ec_product_view);
            analyticsSummaryModel10.setSummaryCount(weldeTecAnalyticsFragment.leadsScanned);
            list.add(analyticsSummaryModel10);
        }
        // A new summary adapter replaces the previous one on each response, rather than updating
        // it in place.
        weldeTecAnalyticsFragment.listRepository = new AnalyticsAdapter(list,  requireActivity2);
        weldeTecAnalyticsFragment.getBinding().summaryRecyclerView.setAdapter(weldeTecAnalyticsFragment.listRepository);
        // Marks paging finished once the current page reaches the stored total. For example, with
        // totalPages 3, page 2 leaves firstLoad true and page 3 sets it false.
        if (weldeTecAnalyticsFragment.page >= weldeTecAnalyticsFragment.totalPages) {
            weldeTecAnalyticsFragment.firstLoad = false;
        }
    }
}
