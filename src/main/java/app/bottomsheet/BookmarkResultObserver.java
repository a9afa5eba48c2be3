/*
 * Reacts to a bookmark request's CommonResponse by updating the screen that sent it, choosing the
 * branch from kind: 0 and 1 serve a PeopleProfileSheet, and any other value serves an
 * ExhibitorBrochureFragment. For the sheet, success logs an analytics event and then updates
 * either an adapter row at a position read through AppPrefs (list path) or the cached UserInfo
 * flag and the bookmark icon (single-item path), and tells the sheet's listener. On failure the
 * sheet shows the error text as a toast. For the brochure fragment, success shows the server's
 * message and then refreshes the list or navigates, while failure re-enables the action button and
 * passes the error to CommonUtils2.
 */
package app.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.lounge2.MembersAdapter;

import com.torritra.common.AppFragmentState;
import com.torritra.di.Store;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.people.PeopleDetailResponse;
import com.torritra.models.people.UserInfo;
import com.torritra.ui.activity.weldetec.WeldeTecActivity;

import bindings.LayoutDelegateProfileBinding;

import weldetec.ExhibitorBrochureFragment;

import listeners.AnalyticsTracker;

import io.agora.rtc.R;

import navigation.FragmentNavigator;

import app.ui.AppPrefs;
import app.ui.CommonUtils2;

/**
 * Each instance captures its screen, path and row at construction, so onChanged can act on the
 * right target when the observed value arrives.
 */
public final class BookmarkResultObserver implements Observer {
    /**
     * Held as Object and cast in onChanged according to kind, so kind and the target's real type
     * must agree.
     */
    public final Object target;
    /**
     * Chooses between the list path, which updates an adapter row, and the single-item path.
     */
    public final boolean fromList;
    /**
     * For the sheet kinds this is only the default argument of the AppPrefs lookup; for the
     * brochure kind it is the row reported as removed.
     */
    public final int itemPosition;
    /**
     * 0 and 1 select the two sheet branches; every other value selects the brochure branch.
     */
    public final int kind;

    /**
     * The caller supplies kind and must pass 0 or 1. Any other value sends a PeopleProfileSheet
     * into the brochure branch, where the cast throws ClassCastException.
     */
    public BookmarkResultObserver(PeopleProfileSheet peopleProfileSheet, boolean fromList, int itemPosition, int kind) {
        this.kind = kind;
        this.target = peopleProfileSheet;
        this.fromList = fromList;
        this.itemPosition = itemPosition;
    }

    /**
     * Fixes kind at 2, which lands in the default branch, so the brochure cast always matches.
     */
    public BookmarkResultObserver(ExhibitorBrochureFragment exhibitorBrochureFragment, boolean fromList, int itemPosition) {
        this.kind = 2;
        this.target = exhibitorBrochureFragment;
        this.fromList = fromList;
        this.itemPosition = itemPosition;
    }

    /**
     * Every branch casts the observed value to CommonResponse, so a value of another type throws
     * ClassCastException. The response's error field alone decides between success and failure.
     */
    @Override
    public final void onChanged(Object obj) {
        String successMessage;
        switch (this.kind) {
            case 0:
                PeopleProfileSheet peopleProfileSheet = (PeopleProfileSheet) this.target;
                boolean isFromList = this.fromList;
                int position = this.itemPosition;
                CommonResponse commonResponse = (CommonResponse) obj;
                Intrinsics.checkNotNullParameter(peopleProfileSheet, "this$0");
                // A null error means success. Only then is the analytics event sent and the
                // bookmark state changed.
                if (commonResponse.getError() == null) {
                    AnalyticsTracker analyticsTracker = peopleProfileSheet.helper;
                    if (analyticsTracker != null) {
                        analyticsTracker.onEvent("BOOKMARK_REMOVED");
                    }
                    // List path: the row comes from AppPrefs.getInt("itemPosition", itemPosition),
                    // with this observer's position passed as the default argument.
                    if (isFromList) {
                        Context context = peopleProfileSheet.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        Integer savedPosition = null;
                        // AppPrefs is created on first use, and the first context to get here
                        // fixes the preferences file. For example, app name "Expo" and suffix "a1"
                        // give "TORRITRA_APP_Expo_a1", opened with mode 0 (MODE_PRIVATE).
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = new AppPrefs();
                            AppPrefs appPrefs = AppPrefs.instance;
                            if (appPrefs != null) {
                                String appName = context.getString(R.string.app_name);
                                Store store = Store.INSTANCE;
                                appPrefs.prefs = context.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0);
                            }
                        }
                        AppPrefs appPrefs2 = AppPrefs.instance;
                        if (appPrefs2 != null) {
                            savedPosition = Integer.valueOf(appPrefs2.getInt("itemPosition", position));
                        }
                        MembersAdapter membersAdapter = peopleProfileSheet.adapter;
                        if (membersAdapter != null) {
                            // Throws if no position was read, which happens when AppPrefs.instance
                            // is still null. When the sheet has no adapter, both the row update
                            // and the listener call are skipped.
                            Intrinsics.checkNotNull(savedPosition);
                            membersAdapter.toggleBookmark(savedPosition, true);
                            // The listener call sits inside the adapter check, so without an
                            // adapter nothing is reported to it.
                            peopleProfileSheet.getListener().onBookmarkChanged(peopleProfileSheet.mode, true);
                        }
                    } else {
                        // Single-item path: if a cached detail response exists, its user's
                        // bookmark flag is cleared so the model agrees with the icon set below.
                        PeopleDetailResponse peopleDetailResponse = peopleProfileSheet.peopleDetailResponse;
                        UserInfo userInfo = peopleDetailResponse == null ? null : peopleDetailResponse.getUserInfo();
                        if (userInfo != null) {
                            userInfo.setBookmark(false);
                        }
                        LayoutDelegateProfileBinding layoutBottomSheetBinding = peopleProfileSheet.layoutBottomSheetBinding;
                        // A binding that was never assigned throws
                        // UninitializedPropertyAccessException instead of skipping the icon
                        // update.
                        if (layoutBottomSheetBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                            throw null;
                        }
                        layoutBottomSheetBinding.bookmarkIcon.setImageResource(com.torritra.exin2022.R.drawable.ic_bookmark);
                        peopleProfileSheet.getListener().onBookmarkChanged(peopleProfileSheet.mode, false);
                    }
                } else {
                    // Failure: the error's message must be non-null or checkNotNull throws before
                    // any toast. The toast is attached to the activity's decor view.
                    String message = commonResponse.getError().getMessage();
                    Intrinsics.checkNotNull(message);
                    CommonUtils2 commonUtils2 = CommonUtils2.instance;
                    FragmentActivity activity = peopleProfileSheet.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    CommonUtils2.showToastDefault(commonUtils2, activity, message, (ViewGroup) peopleProfileSheet.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                }
                break;
            // Mirrors case 0 with the values swapped. It logs BOOKMARK_ADDED, passes false on the
            // list path, and on the single-item path sets the flag, shows the selected icon and
            // reports true.
            case 1:
                PeopleProfileSheet peopleProfileSheet2 = (PeopleProfileSheet) this.target;
                boolean isFromList2 = this.fromList;
                int position2 = this.itemPosition;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                Intrinsics.checkNotNullParameter(peopleProfileSheet2, "this$0");
                if (commonResponse2.getError() == null) {
                    AnalyticsTracker analyticsTracker2 = peopleProfileSheet2.helper;
                    if (analyticsTracker2 != null) {
                        analyticsTracker2.onEvent("BOOKMARK_ADDED");
                    }
                    if (isFromList2) {
                        Context context2 = peopleProfileSheet2.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                        Integer savedPosition2 = null;
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = new AppPrefs();
                            AppPrefs appPrefs3 = AppPrefs.instance;
                            if (appPrefs3 != null) {
                                String appName2 = context2.getString(R.string.app_name);
                                Store store2 = Store.INSTANCE;
                                appPrefs3.prefs = context2.getSharedPreferences("TORRITRA_APP_" + appName2 + "_" + Store.prefsSuffix, 0);
                            }
                        }
                        AppPrefs appPrefs4 = AppPrefs.instance;
                        if (appPrefs4 != null) {
                            savedPosition2 = Integer.valueOf(appPrefs4.getInt("itemPosition", position2));
                        }
                        MembersAdapter membersAdapter2 = peopleProfileSheet2.adapter;
                        if (membersAdapter2 != null) {
                            // Same rule as case 0: a null position throws, and a null adapter
                            // skips both the row update and the listener call.
                            Intrinsics.checkNotNull(savedPosition2);
                            membersAdapter2.toggleBookmark(savedPosition2, false);
                            peopleProfileSheet2.getListener().onBookmarkChanged(peopleProfileSheet2.mode, false);
                        }
                    } else {
                        PeopleDetailResponse peopleDetailResponse2 = peopleProfileSheet2.peopleDetailResponse;
                        UserInfo userInfo2;
                        if (peopleDetailResponse2 == null) {
                            userInfo2 = null;
                        } else {
                            userInfo2 = peopleDetailResponse2.getUserInfo();
                        }
                        if (userInfo2 != null) {
                            userInfo2.setBookmark(true);
                        }
                        LayoutDelegateProfileBinding layoutBottomSheetBinding2 = peopleProfileSheet2.layoutBottomSheetBinding;
                        if (layoutBottomSheetBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                            throw null;
                        }
                        layoutBottomSheetBinding2.bookmarkIcon.setImageResource(com.torritra.exin2022.R.drawable.ic_bookmark_selected);
                        peopleProfileSheet2.getListener().onBookmarkChanged(peopleProfileSheet2.mode, true);
                    }
                } else {
                    String message2 = commonResponse2.getError().getMessage();
                    Intrinsics.checkNotNull(message2);
                    CommonUtils2 commonUtils22 = CommonUtils2.instance;
                    FragmentActivity activity2 = peopleProfileSheet2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                    CommonUtils2.showToastDefault(commonUtils22, activity2, message2, (ViewGroup) peopleProfileSheet2.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                }
                break;
            // Reached by kind 2 from the brochure constructor, and by any kind other than 0 or 1.
            default:
                ExhibitorBrochureFragment exhibitorBrochureFragment = (ExhibitorBrochureFragment) this.target;
                boolean isFromList3 = this.fromList;
                int position3 = this.itemPosition;
                CommonResponse commonResponse3 = (CommonResponse) obj;
                int defaultValue = ExhibitorBrochureFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(exhibitorBrochureFragment, "this$0");
                if (commonResponse3.getError() == null) {
                    CommonUtils2 commonUtils23 = CommonUtils2.instance;
                    FragmentActivity activity3 = exhibitorBrochureFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity()");
                    // The success message is required. A missing Success object or message makes
                    // checkNotNull throw before the toast is shown.
                    Success success = commonResponse3.getSuccess();
                    if (success != null) {
                        successMessage = success.getMessage();
                    } else {
                        successMessage = null;
                    }
                    Intrinsics.checkNotNull(successMessage);
                    CommonUtils2.showToastDefault(commonUtils23, activity3, successMessage, (ViewGroup) exhibitorBrochureFragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                    // List path: the action button is re-enabled here and in the failure branch,
                    // but not before navigating.
                    if (isFromList3) {
                        exhibitorBrochureFragment.getBinding().actionButton.setEnabled(true);
                        RecyclerView.Adapter adapter = exhibitorBrochureFragment.brochureAdapter;
                        Intrinsics.checkNotNull(adapter);
                        // Reports one row removed at itemPosition, then a full data-set change so
                        // every visible row rebinds. A null brochureAdapter throws at either
                        // check.
                        adapter.notifyItemRangeRemoved(position3, 1);
                        RecyclerView.Adapter adapter2 = exhibitorBrochureFragment.brochureAdapter;
                        Intrinsics.checkNotNull(adapter2);
                        adapter2.notifyDataSetChanged();
                    } else {
                        // Otherwise it navigates to EXHIBITOR_CENTRAL, passing EC_NAVIGATION_PAGE
                        // = 1 in the bundle and false as the navigator's third argument.
                        Bundle bundle = new Bundle();
                        bundle.putInt("EC_NAVIGATION_PAGE", 1);
                        // getActivityToPass must return an WeldeTecActivity or the cast
                        // throws. A null navigator skips navigation without any message.
                        FragmentNavigator fragmentNavigator = ((WeldeTecActivity) exhibitorBrochureFragment.getActivityToPass()).fragmentNavigator;
                        if (fragmentNavigator != null) {
                            fragmentNavigator.navigate(AppFragmentState.EXHIBITOR_CENTRAL, bundle, false);
                        }
                    }
                } else {
                    // Re-enables the action button before the error is reported.
                    exhibitorBrochureFragment.getBinding().actionButton.setEnabled(true);
                    CommonUtils2 commonUtils24 = CommonUtils2.instance;
                    FragmentActivity activity4 = exhibitorBrochureFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity4, "requireActivity()");
                    // Passes both the Error object and its text. String.valueOf turns a null
                    // message into the text "null".
                    commonUtils24.handleError(activity4, commonResponse3.getError(), String.valueOf(commonResponse3.getError().getMessage()));
                }
                break;
        }
    }
}
