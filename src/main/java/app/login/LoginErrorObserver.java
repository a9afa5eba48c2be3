/*
 * Handles login-related LiveData updates for a LoginActivity in one of three ways, chosen by the
 * mode passed to the constructor. Mode 0 takes a CommonResponse: on success it hands the
 * possibly-null LoginResponse to handleLoginResponse with false, and on error it shows the server
 * message, falling back to a localized text. Mode 1 and the default mode both take an error object
 * and show a toast built from its code. Modes 0 and 1 always clear the activity's loading flag,
 * while the default mode leaves it unchanged.
 */
package app.login;

import android.app.Activity;
import android.view.ViewGroup;

import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.login.LoginResponse;
import com.torritra.ui.activity.login.LoginActivity;

import app.ui.CommonUtils2;

public final class LoginErrorObserver implements androidx.lifecycle.Observer {
    /**
     * 0 handles a login response, 1 handles an error while ending loading, and any other value
     * handles an error without touching loading.
     */
    public final int mMode;
    public final LoginActivity activity;

    public LoginErrorObserver(LoginActivity activity, int mode) {
        this.mMode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mMode) {
            case 0: {
                LoginActivity activity = this.activity;
                CommonResponse commonResponse = (CommonResponse) obj;
                int i = LoginActivity.DEFAULT_VALUE3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    // The data may be null when the response has no success part;
                    // handleLoginResponse receives it as it is, with false as its second argument.
                    activity.handleLoginResponse(success == null ? null : (LoginResponse) success.getData(), false);
                } else {
                    String message = commonResponse.getError().getMessage();
                    CommonUtils2 commonUtils2 = CommonUtils2.instance;
                    // A missing server message falls back to the localized SOMETHING_WENT_WRONG
                    // text.
                    if (message == null) {
                        message = activity.getString(R.string.SOMETHING_WENT_WRONG);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.SOMETHING_WENT_WRONG)");
                    }
                    CommonUtils2.showToastDefault(commonUtils2, activity, message, (ViewGroup) activity.getWindow().getDecorView(), 3000, false, false, 48);
                }
                // Reached on both the success and the error path, so loading always ends in this
                // mode.
                activity.setContinueLoading(false);
                return;
            }
            case 1: {
                LoginActivity activity = this.activity;
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                int i = LoginActivity.DEFAULT_VALUE3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null error skips the toast, and the loading flag is still cleared below.
                if (error != null) {
                    StringBuilder errorMessage = new StringBuilder();
                    errorMessage.append(activity.getString(R.string.ERROR_CODE));
                    errorMessage.append(error.getCode());
                    errorMessage.append(" : ");
                    errorMessage.append(activity.getString(R.string.SOMETHING_WENT_WRONG));
                    String errorMsg = errorMessage.toString();
                    // This branch uses the instance method showToast, not showToastDefault with a
                    // trailing argument as the other branches do.
                    app.ui.CommonUtils2.instance.showToast(activity, errorMsg, (android.view.ViewGroup) activity.getWindow().getDecorView(), 3000, true, false);
                }
                activity.setContinueLoading(false);
                return;
            }
            // Builds the same code-based message as mode 1, but it shows it with showToastDefault
            // and a final argument of 32, and it never calls setContinueLoading.
            default:
                Activity mActivity = this.activity;
                com.torritra.models.error.Error errorObj = (com.torritra.models.error.Error) obj;
                int defaultValue3 = LoginActivity.DEFAULT_VALUE3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mActivity, "this$0");
                // A null error does nothing at all in this branch.
                if (errorObj != null) {
                    StringBuilder toastMessage = new StringBuilder();
                    toastMessage.append(mActivity.getString(R.string.ERROR_CODE));
                    toastMessage.append(errorObj.getCode());
                    toastMessage.append(" : ");
                    toastMessage.append(mActivity.getString(R.string.SOMETHING_WENT_WRONG));
                    CommonUtils2.showToastDefault(CommonUtils2.instance, mActivity, toastMessage.toString(), (ViewGroup) mActivity.getWindow().getDecorView(), 3000, true, false, 32);
                    return;
                }
                return;
        }
    }
}
