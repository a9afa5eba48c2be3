/*
 * Handles the server's reply to a bookmark change made from the likes sheet. On success it looks
 * up the item's position through AppPrefs, updates that LikedByAdapter row, and tells the user the
 * outcome. actionId 0 sets the bookmark and reports through a toast; any other value clears it and
 * reports through CommonUtils2.handleError. Both branches first make sure the shared AppPrefs
 * singleton exists, creating it and its SharedPreferences file if needed. An error in the reply
 * leaves the adapter unchanged and only shows the error message.
 */
package app.bottomsheet;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.lounge2.LikedByAdapter;
import com.torritra.di.Store;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import io.agora.rtc.R;
import app.ui.AppPrefs;
import app.ui.CommonUtils2;

/**
 * The captured item position is passed to the prefs lookup, and the fragment supplies the context,
 * the activity and the adapter.
 */
public final class ItemActionObserver implements Observer {
    public final int actionId;
    public final LikesBottomSheetFragment2 fragment;
    public final int itemPosition;

    public ItemActionObserver(LikesBottomSheetFragment2 likesBottomSheetFragment2, int itemPosition, int actionId) {
        this.actionId = actionId;
        this.fragment = likesBottomSheetFragment2;
        this.itemPosition = itemPosition;
    }

    @Override
    public final void onChanged(Object obj) {
        int actionId = this.actionId;
        // noMessage and emptyMessage are used when the reply carries no success text or no error
        // text.
        String noMessage = null;
        String emptyMessage = "";
        switch (actionId) {
            case 0: {
                LikesBottomSheetFragment2 likesBottomSheetFragment = this.fragment;
                int itemPosition = this.itemPosition;
                // The observed value is cast to CommonResponse, so the LiveData must carry that
                // type or a ClassCastException follows.
                CommonResponse commonResponse = (CommonResponse) obj;
                LikesBottomSheetFragment2.Companion companion = LikesBottomSheetFragment2.Companion;
                Intrinsics.checkNotNullParameter(likesBottomSheetFragment, "this$0");
                // A null error counts as success, whatever the success field holds.
                if (commonResponse.getError() == null) {
                    Context requireContext = likesBottomSheetFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Lazy set-up of the shared prefs. The file name joins the app name and
                    // Store.preferenceSuffix, and mode 0 is Context.MODE_PRIVATE, so every caller
                    // that builds the name the same way uses one file.
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = new AppPrefs();
                        AppPrefs createdPrefs = AppPrefs.instance;
                        if (createdPrefs != null) {
                            String appName = requireContext.getString(R.string.app_name);
                            Store store = Store.INSTANCE;
                            createdPrefs.prefs = requireContext.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.preferenceSuffix, 0);
                        }
                    }
                    AppPrefs appPrefs = AppPrefs.instance;
                    int position;
                    // Without prefs the position is -1, which skips the adapter update but still
                    // shows the message.
                    if (appPrefs == null) {
                        position = -1;
                    } else {
                        // The position is read under the key itemPosition, with the captured
                        // position passed as the second argument.
                        position = appPrefs.getInt("itemPosition", itemPosition);
                    }
                    if (position != -1) {
                        LikedByAdapter likedByAdapter = likesBottomSheetFragment.adapter;
                        if (likedByAdapter != null) {
                            // true marks the row as bookmarked; the other branch passes false for
                            // the same lookup.
                            likedByAdapter.updateBookmark(position, true);
                        }
                    }
                    CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                    FragmentActivity requireActivity = likesBottomSheetFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    Success success = commonResponse.getSuccess();
                    CommonUtils2.showToastDefault(commonUtils, requireActivity, String.valueOf(success != null ? success.getMessage() : noMessage), (ViewGroup) likesBottomSheetFragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                } else {
                    String message = commonResponse.getError().getMessage();
                    // A missing error message becomes empty toast text.
                    String toastMessage = message == null ? "" : message;
                    CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                    FragmentActivity requireActivity = likesBottomSheetFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    CommonUtils2.showToastDefault(commonUtils, requireActivity, toastMessage, (ViewGroup) likesBottomSheetFragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                }
                return;
            }
            default: {
                LikesBottomSheetFragment2 likesBottomSheetFragment = this.fragment;
                int itemPosition = this.itemPosition;
                CommonResponse commonResponse = (CommonResponse) obj;
                LikesBottomSheetFragment2.Companion companion = LikesBottomSheetFragment2.Companion;
                Intrinsics.checkNotNullParameter(likesBottomSheetFragment, "this$0");
                if (commonResponse.getError() == null) {
                    Context requireContext = likesBottomSheetFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = new AppPrefs();
                        AppPrefs createdPrefs = AppPrefs.instance;
                        if (createdPrefs != null) {
                            String appName = requireContext.getString(R.string.app_name);
                            Store store = Store.INSTANCE;
                            createdPrefs.prefs = requireContext.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.preferenceSuffix, 0);
                        }
                    }
                    AppPrefs appPrefs = AppPrefs.instance;
                    int position;
                    if (appPrefs == null) {
                        position = -1;
                    } else {
                        // Clearing uses the same key and position lookup as setting, so both
                        // branches always update the same row.
                        position = appPrefs.getInt("itemPosition", itemPosition);
                    }
                    if (position != -1) {
                        LikedByAdapter likedByAdapter = likesBottomSheetFragment.adapter;
                        if (likedByAdapter != null) {
                            likedByAdapter.updateBookmark(position, false);
                        }
                    }
                    CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                    FragmentActivity requireActivity = likesBottomSheetFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    Success success = commonResponse.getSuccess();
                    // On this path even success is reported through handleError, with no Error
                    // object and only the message text.
                    commonUtils.handleError(requireActivity, (com.torritra.models.error.Error) null, String.valueOf(success == null ? null : success.getMessage()));
                } else {
                    String message = commonResponse.getError().getMessage();
                    // A null error text becomes the empty string before it is reported.
                    String errorMessage = message != null ? message : emptyMessage;
                    CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                    FragmentActivity requireActivity = likesBottomSheetFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    commonUtils.handleError(requireActivity, (com.torritra.models.error.Error) null, errorMessage);
                }
                return;
            }
        }
    }
}
