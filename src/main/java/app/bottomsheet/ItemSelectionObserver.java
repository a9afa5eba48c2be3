/*
 * Handles the response to a toggle request made from LikesBottomSheetFragment; kind 0 passes false
 * to the adapter's toggleBookmark, and any other kind passes true. Both branches read a row index
 * through AppPrefs, toggle that row in the fragment's LikedByAdapter2 on success, and then report
 * the server's text. Kind 0 sends both success and failure text to CommonUtils2.handleError with a
 * null Error. The other branch shows each text as a toast over the activity's decor view.
 */
package app.bottomsheet;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.lounge2.LikedByAdapter2;

import com.torritra.di.Store;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;

import io.agora.rtc.R;

import app.ui.AppPrefs;
import app.ui.CommonUtils2;

public final class ItemSelectionObserver implements Observer {
    /**
     * 0 selects the false-toggle branch; every other value selects the true-toggle branch.
     */
    public final int kind;
    /**
     * Default argument of the AppPrefs "itemPosition" lookup. A lookup result of -1 skips the
     * adapter update.
     */
    public final int itemPosition;
    public final LikesBottomSheetFragment fragment;

    public ItemSelectionObserver(LikesBottomSheetFragment likesBottomSheetFragment, int itemPosition, int kind) {
        this.kind = kind;
        this.fragment = likesBottomSheetFragment;
        this.itemPosition = itemPosition;
    }

    /**
     * Casts the value to CommonResponse; a null error field means success.
     */
    @Override
    public final void onChanged(Object obj) {
        String successMessage;
        String errorMessage2;
        String errorMessage;
        String successMessage2;
        switch (this.kind) {
            case 0:
                CommonResponse commonResponse = (CommonResponse) obj;
                LikesBottomSheetFragment likesBottomSheetFragment = this.fragment;
                int position = this.itemPosition;
                LikesBottomSheetFragment instance = LikesBottomSheetFragment.INSTANCE;
                Intrinsics.checkNotNullParameter(likesBottomSheetFragment, "this$0");
                if (commonResponse.getError() != null) {
                    com.torritra.models.error.Error error = commonResponse.getError();
                    // A missing Error or message falls back to an empty string, so handleError
                    // always receives non-null text.
                    if (error == null || (errorMessage = error.getMessage()) == null) {
                        errorMessage = "";
                    }
                    CommonUtils2 commonUtils2 = CommonUtils2.instance;
                    FragmentActivity activity = likesBottomSheetFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // Passes null for the Error argument, so only the text reaches handleError.
                    commonUtils2.handleError(activity, null, errorMessage);
                    break;
                } else {
                    Context context = likesBottomSheetFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // Creates the shared AppPrefs on first use in the same way as
                    // BookmarkResultObserver, so whichever class runs first chooses the
                    // preferences file.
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
                    // -1 when AppPrefs.instance is null, otherwise the looked-up position. For
                    // example, a result of 3 toggles row 3, while -1 leaves the adapter untouched.
                    int savedPosition = appPrefs2 == null ? -1 : appPrefs2.getInt("itemPosition", position);
                    if (savedPosition != -1) {
                        LikedByAdapter2 likedByAdapter2 = likesBottomSheetFragment.adapter;
                        if (likedByAdapter2 != null) {
                            // A null adapter also skips the toggle without error.
                            likedByAdapter2.toggleBookmark(savedPosition, false);
                        }
                    }
                    CommonUtils2 commonUtils22 = CommonUtils2.instance;
                    FragmentActivity activity2 = likesBottomSheetFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                    Success success = commonResponse.getSuccess();
                    // Even on success the text goes through handleError with a null Error.
                    // String.valueOf turns a missing message into the text "null".
                    if (success == null || (successMessage = success.getMessage()) == null) {
                        successMessage = null;
                    }
                    commonUtils22.handleError(activity2, null, String.valueOf(successMessage));
                    break;
                }
            // Any kind other than 0 uses the same position lookup, but passes true and reports
            // through toasts.
            default:
                CommonResponse commonResponse2 = (CommonResponse) obj;
                LikesBottomSheetFragment likesBottomSheetFragment2 = this.fragment;
                int position2 = this.itemPosition;
                LikesBottomSheetFragment instance2 = LikesBottomSheetFragment.INSTANCE;
                Intrinsics.checkNotNullParameter(likesBottomSheetFragment2, "this$0");
                if (commonResponse2.getError() == null) {
                    Context context2 = likesBottomSheetFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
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
                    // Same -1 rule as case 0.
                    int savedPosition2 = appPrefs4 == null ? -1 : appPrefs4.getInt("itemPosition", position2);
                    if (savedPosition2 != -1) {
                        LikedByAdapter2 likedByAdapter22 = likesBottomSheetFragment2.adapter;
                        if (likedByAdapter22 != null) {
                            likedByAdapter22.toggleBookmark(savedPosition2, true);
                        }
                    }
                    CommonUtils2 commonUtils23 = CommonUtils2.instance;
                    FragmentActivity activity3 = likesBottomSheetFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity()");
                    Success success2 = commonResponse2.getSuccess();
                    if (success2 != null) {
                        successMessage2 = success2.getMessage();
                    } else {
                        successMessage2 = null;
                    }
                    // A missing success message is shown as the text "null".
                    CommonUtils2.showToastDefault(commonUtils23, activity3, String.valueOf(successMessage2), (ViewGroup) likesBottomSheetFragment2.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                } else {
                    com.torritra.models.error.Error error2 = commonResponse2.getError();
                    // Failure text defaults to an empty string when the Error or its message is
                    // missing.
                    if (error2 == null || (errorMessage2 = error2.getMessage()) == null) {
                        errorMessage2 = "";
                    }
                    CommonUtils2 commonUtils24 = CommonUtils2.instance;
                    FragmentActivity activity4 = likesBottomSheetFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity4, "requireActivity()");
                    CommonUtils2.showToastDefault(commonUtils24, activity4, errorMessage2, (ViewGroup) likesBottomSheetFragment2.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                    break;
                }
                break;
        }
    }
}
