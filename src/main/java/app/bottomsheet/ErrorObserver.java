/*
 * Shows errors from an observed error stream on the host activity of the session sheet. A null
 * emission is ignored. A non-null error is passed to the shared showErrorMessage helper with an
 * empty string and false. The type value only selects a switch branch, and every branch performs
 * the same steps.
 */
package app.bottomsheet;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ui.CommonUtils2;

public final class ErrorObserver implements Observer {
    public final int type;
    public final SessionBottomSheet sheet;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Fragment fragment = this.sheet;
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                SessionBottomSheet.Companion companion = SessionBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Skipping null lets the stream be reset to null without showing anything to the
                // user.
                if (error != null) {
                    CommonUtils2 commonUtils2 = CommonUtils2.INSTANCE;
                    // requireActivity throws IllegalStateException if the sheet is no longer
                    // attached to an activity when an error arrives.
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    commonUtils2.showErrorMessage(requireActivity, error, "", false);
                    return;
                }
                return;
            default:
                // This branch repeats the steps of case 0 for every other type value.
                Fragment fragment2 = this.sheet;
                com.torritra.models.error.Error error2 = (com.torritra.models.error.Error) obj;
                SessionBottomSheet.Companion companion2 = SessionBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (error2 != null) {
                    CommonUtils2 commonUtils22 = CommonUtils2.INSTANCE;
                    FragmentActivity requireActivity2 = fragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    commonUtils22.showErrorMessage(requireActivity2, error2, "", false);
                    return;
                }
                return;
        }
    }

    /**
     * The int only chooses the switch branch in onChanged.
     */
    public ErrorObserver(SessionBottomSheet sessionBottomSheet, int i) {
        this.type = i;
        this.sheet = sessionBottomSheet;
    }
}
