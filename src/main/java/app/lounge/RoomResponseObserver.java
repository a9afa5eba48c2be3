/*
 * LiveData observer for a PollFragment that handles CommonResponse results of poll actions. Both
 * kinds toast an error message, or a non-empty success message, on the hosting activity. On
 * success, kind 0 also logs a room analytics event when the fragment came from rooms, then empties
 * the option list, returns to page 0 and resets the create form. A private helper rethrows the
 * checked JSON exception without wrapping it.
 */
package app.lounge;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.analytics.AnalyticsEnum;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsHelper;
import app.ui.CommonUtils2;

public final class RoomResponseObserver implements Observer {
    /**
     * 0 selects the create-and-reset branch; any other value only reports the outcome.
     */
    public final int kind;
    /**
     * Kind 0 reads this fragment's cameFrom, exhibitorId and sessionName and resets its form
     * state.
     */
    public final PollFragment owner;

    public RoomResponseObserver(PollFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                PollFragment fragment = owner;
                CommonResponse commonResponse = (CommonResponse) obj;
                PollFragment.Companion companion = PollFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // An error skips both the analytics event and the form reset, so the user's input
                // stays as it was.
                if (commonResponse.getError() != null) {
                    String string = commonResponse.getError().getMessage();
                    Intrinsics.checkNotNull(string);
                    CommonUtils2 cmnUtil = CommonUtils2.instance;
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    CommonUtils2.showToastDefault(cmnUtil, requireActivity, string,
                            (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                } else {
                    Success success = commonResponse.getSuccess();
                    // The toast appears only for a present, non-null, non-empty message; an empty
                    // string shows nothing.
                    if ((success == null ? null : success.getMessage()) != null) {
                        Success success1 = commonResponse.getSuccess();
                        String successMessage = success1 == null ? null : success1.getMessage();
                        Intrinsics.checkNotNull(successMessage);
                        if (successMessage.length() > 0) {
                            FragmentActivity it = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(it, "requireActivity()");
                            Success success2 = commonResponse.getSuccess();
                            String toastText = null;
                            if (success2 != null) {
                                toastText = success2.getMessage();
                            }
                            Intrinsics.checkNotNull(toastText);
                            if (toastText.length() > 0) {
                                Toast.makeText(it, toastText, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    // areEqual compares null-safely, so a null cameFrom skips the event; only the
                    // exact string "ROOMS" logs it.
                    if (Intrinsics.areEqual(fragment.cameFrom, "ROOMS")) {
                        Bundle bundle = new Bundle();
                        // The payload records the action, with the fragment's exhibitorId under
                        // the room id key and its sessionName under room name.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("action", "create poll");
                            jsonObject.put("room id", fragment.exhibitorId);
                            jsonObject.put("room name", fragment.sessionName);
                        } catch (JSONException e) {
                            // JSONObject.put declares a checked exception; pass it on unchanged
                            throw sneakyThrow(e);
                        }
                        // The bundle sent with the event is empty; the details travel only in the
                        // JSON object.
                        AnalyticsHelper analyticsHelper = new AnalyticsHelper(9);
                        FragmentActivity fragmentActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        analyticsHelper.trackEvent(fragmentActivity, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "room action", PollFragment.class.getSimpleName(), bundle, jsonObject);
                    }
                    // The reset runs on every successful response, whether or not the event was
                    // logged: options emptied, page set back to 0, then the create form reset.
                    fragment.getOptionTexts().clear();
                    fragment.currentPage = 0;
                    fragment.resetCreateForm();
                }
                return;
            }
            default: {
                // The default branch needs only Fragment methods, so the owner is held as a plain
                // Fragment.
                Fragment fragment = owner;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                PollFragment.Companion companion2 = PollFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Errors and success messages are reported as in kind 0, but nothing is logged or
                // reset.
                if (commonResponse2.getError() != null) {
                    String errorMsg = commonResponse2.getError().getMessage();
                    Intrinsics.checkNotNull(errorMsg);
                    CommonUtils2 instance = CommonUtils2.instance;
                    FragmentActivity activity1 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity()");
                    CommonUtils2.showToastDefault(instance, activity1, errorMsg,
                            (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                } else {
                    Success success = commonResponse2.getSuccess();
                    if ((success == null ? null : success.getMessage()) != null) {
                        Success success1 = commonResponse2.getSuccess();
                        String successMessage = success1 == null ? null : success1.getMessage();
                        Intrinsics.checkNotNull(successMessage);
                        if (successMessage.length() > 0) {
                            FragmentActivity activity1 = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity()");
                            Success success2 = commonResponse2.getSuccess();
                            String str = null;
                            if (success2 != null) {
                                str = success2.getMessage();
                            }
                            Intrinsics.checkNotNull(str);
                            if (str.length() > 0) {
                                Toast.makeText(activity1, str, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Lets a checked exception leave a method that does not declare it: the cast to T is erased at
     * runtime, so the original exception is thrown as is, not wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no checked-exception declaration
        // is needed; the method never returns normally, and its return type only lets callers
        // write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
