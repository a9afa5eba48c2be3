/*
 * Reports Error values that the notification bottom sheet observes through androidx.lifecycle.
 * With classId 0 it only shows a non-null Error through CommonUtils2.showErrorMessage. Any other
 * id first ends the sheet's loading state, by clearing refreshing and hiding loadingView, and then
 * shows the error the same way.
 */
package app.notification;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.models.error.Error;

import databinding.NotificationListBottomSheetBinding;

import app.ui.CommonUtils2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ErrorObserver implements Observer {
    /**
     * 0 picks report-only handling; every other value picks the branch that also ends loading.
     */
    public final int classId;
    public final NotificationListBottomSheet target;

    public ErrorObserver(NotificationListBottomSheet notificationListBottomSheet, int i) {
        this.classId = i;
        this.target = notificationListBottomSheet;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                NotificationListBottomSheet notificationListBottomSheet = this.target;
                Error error = (Error) obj;
                NotificationListBottomSheet notificationListBottomSheet2 = NotificationListBottomSheet.NO_INSTANCE;
                Intrinsics.checkNotNullParameter(notificationListBottomSheet, "this$0");
                // A null value means there is nothing to report, and it is ignored.
                if (error != null) {
                    CommonUtils2 commonUtils2 = CommonUtils2.instance;
                    FragmentActivity requireActivity = notificationListBottomSheet.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "this.requireActivity()");
                    commonUtils2.showErrorMessage(requireActivity, error, "", false);
                    return;
                }
                return;
            default:
                NotificationListBottomSheet notificationListBottomSheet3 = this.target;
                Error error2 = (Error) obj;
                NotificationListBottomSheet notificationListBottomSheet4 = NotificationListBottomSheet.NO_INSTANCE;
                Intrinsics.checkNotNullParameter(notificationListBottomSheet3, "this$0");
                // Loading ends before the null check, so loadingView is hidden whether or not an
                // error arrived.
                notificationListBottomSheet3.refreshing = false;
                NotificationListBottomSheetBinding notificationListBottomSheetBinding = notificationListBottomSheet3.binding;
                // throwUninitializedPropertyAccessException always throws. A sheet whose binding
                // is unset therefore fails here, before any view is touched and before any error
                // is shown.
                if (notificationListBottomSheetBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    notificationListBottomSheetBinding = null;
                }
                notificationListBottomSheetBinding.loadingView.setVisibility(View.GONE);
                if (error2 != null) {
                    CommonUtils2 commonUtils22 = CommonUtils2.instance;
                    FragmentActivity requireActivity2 = notificationListBottomSheet3.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "this.requireActivity()");
                    commonUtils22.showErrorMessage(requireActivity2, error2, "", false);
                    return;
                }
                return;
        }
    }
}
