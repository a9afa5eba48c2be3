/*
 * Handles LiveData updates for a LoginActivity in one of two ways, fixed by the mode given at
 * construction. Mode 0 receives an error object, shows a toast built from its code when it is
 * non-null, and always ends the activity's loading state. Any other mode receives a CommonResponse
 * and, only when it has no error and its success data reports an available update, opens a bottom
 * sheet that cannot be cancelled. The two branches share only the activity reference and never
 * touch each other's data.
 */
package app.login;

import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.bottomsheet.AppUpdateBottomSheet;
import com.torritra.models.appupdate.AppUpdateResponse;
import com.torritra.ui.activity.login.LoginActivity;

public final class AppUpdateObserver implements androidx.lifecycle.Observer {

    /**
     * Selects the branch in onChanged: 0 handles an error object, and every other value handles an
     * update-check response.
     */
    public final int mMode;
    public final LoginActivity activity;

    public AppUpdateObserver(LoginActivity activity, int mode) {
        this.mMode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mMode) {
            case 0:
                LoginActivity this$0 = activity;
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                int i = LoginActivity.DEFAULT_VALUE3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null error skips the toast, but the loading flag below is still cleared.
                if (error != null) {
                    // The text is the ERROR_CODE string, the code, " : ", then
                    // SOMETHING_WENT_WRONG; for code 500 that reads "<ERROR_CODE>500 :
                    // <SOMETHING_WENT_WRONG>".
                    StringBuilder errorMessage = new StringBuilder();
                    errorMessage.append(this$0.getString(com.torritra.exin2022.R.string.ERROR_CODE));
                    errorMessage.append(error.getCode());
                    errorMessage.append(" : ");
                    errorMessage.append(this$0.getString(com.torritra.exin2022.R.string.SOMETHING_WENT_WRONG));
                    app.ui.CommonUtils2.showToastDefault(app.ui.CommonUtils2.instance, this$0, errorMessage.toString(), (ViewGroup) this$0.getWindow().getDecorView(), 3000, false, false, 48);
                }
                // Runs whether or not an error arrived, so this branch always ends the loading
                // state.
                this$0.setContinueLoading(false);
                return;
            default:
                FragmentActivity hostActivity = activity;
                com.torritra.models.common.CommonResponse commonResponse = (com.torritra.models.common.CommonResponse) obj;
                int i2 = LoginActivity.DEFAULT_VALUE3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostActivity, "this$0");
                // obj must be a non-null CommonResponse here; a response that carries an error is
                // ignored without any message.
                if (commonResponse.getError() == null) {
                    com.torritra.models.common.Success success = commonResponse.getSuccess();
                    AppUpdateResponse appUpdateResponse = null;
                    if (success != null) {
                        appUpdateResponse = (AppUpdateResponse) success.getData();
                    }
                    Boolean updateAvailable = null;
                    if (appUpdateResponse != null) {
                        updateAvailable = appUpdateResponse.isUpateAvailable();
                    }
                    // Comparing against Boolean.TRUE treats a missing success, missing data or
                    // null flag as no update, so appUpdateResponse is known to be non-null inside
                    // this block.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(updateAvailable, Boolean.TRUE)) {
                        AppUpdateBottomSheet.Companion companion = AppUpdateBottomSheet.Companion;
                        String buttonTitle = appUpdateResponse.getButtonTitle();
                        // A null button title becomes an empty string before it reaches the sheet.
                        String str = buttonTitle == null ? "" : buttonTitle;
                        String message = appUpdateResponse.getMessage();
                        if (message == null) {
                            message = "";
                        }
                        Boolean compulsory = appUpdateResponse.getCompulsory();
                        // A null compulsory flag counts as false and a null link becomes an empty
                        // string, so newInstance never receives nulls for these values.
                        DialogFragment bottomSheetDialogFragment = AppUpdateBottomSheet.newInstance(false, str, message, compulsory == null ? false : compulsory.booleanValue(), appUpdateResponse.getLink() == null ? "" : appUpdateResponse.getLink());
                        // Blocks dismissal by the back button or by touching outside, so the user
                        // must act through the sheet itself.
                        bottomSheetDialogFragment.setCancelable(false);
                        FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                        AppUpdateBottomSheet.Companion companion2 = AppUpdateBottomSheet.Companion;
                        String tag = AppUpdateBottomSheet.TAG;
                        // Added to the host activity's support fragment manager under
                        // AppUpdateBottomSheet.TAG.
                        bottomSheetDialogFragment.show(supportFragmentManager, tag);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
