/*
 * Turns LiveData values from the login-with-code flow into on-screen feedback for a
 * LoginWithCodeActivity. One class serves three observed streams, chosen by the kind fixed at
 * construction. Kind 0 receives resend errors, kind 1 receives verification errors, and every
 * other kind receives a CommonResponse. Each branch builds toast text, shows it over the
 * activity's decor view, then updates the activity's resend, loading or error state.
 */
package app.login;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.error.Error;
import com.torritra.ui.activity.login.LoginWithCodeActivity;

import app.ui.CommonUtils2;

/**
 * Observer for the login-with-code screen: kinds 0 and 1 show errors,
 * any other kind shows the message of a response.
 */
public final class LoginWithCodeErrorObserver implements Observer<Object> {
    /**
     * Selects the branch in onChanged and never changes after construction, so one instance always
     * handles the same stream and casts to the same type.
     */
    public final int kind;
    public final LoginWithCodeActivity activity;

    public LoginWithCodeErrorObserver(LoginWithCodeActivity loginWithCodeActivity, int kind) {
        this.kind = kind;
        this.activity = loginWithCodeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        LoginWithCodeActivity loginWithCodeActivity = this.activity;
        switch (kind) {
            case 0:
                Error resendError = (Error) obj;
                int zeroForResendError = LoginWithCodeActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginWithCodeActivity, "this$0");
                // A null error shows nothing and leaves the resend control as it is.
                if (resendError != null) {
                    // Toast text joins the ERROR_CODE string, the error's code, " : " and the
                    // SOMETHING_WENT_WRONG string; code 500 gives "<ERROR_CODE>500 :
                    // <SOMETHING_WENT_WRONG>".
                    String resendErrorText = loginWithCodeActivity.getString(R.string.ERROR_CODE) + resendError.getCode() + " : "
                            + loginWithCodeActivity.getString(R.string.SOMETHING_WENT_WRONG);
                    CommonUtils2.instance.showToastDefault(CommonUtils2.instance, loginWithCodeActivity, resendErrorText, (ViewGroup) loginWithCodeActivity.getWindow().getDecorView(), 3000, false, false, 48);
                    // Resend is switched back on after a failed resend so the user can try again.
                    loginWithCodeActivity.setResendEnabled(true);
                    return;
                }
                return;
            case 1:
                Error verifyError = (Error) obj;
                int zeroForVerifyError = LoginWithCodeActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginWithCodeActivity, "this$0");
                if (verifyError != null) {
                    String verifyErrorText = loginWithCodeActivity.getString(R.string.ERROR_CODE) + verifyError.getCode() + " : "
                            + loginWithCodeActivity.getString(R.string.SOMETHING_WENT_WRONG);
                    CommonUtils2.instance.showToastDefault(CommonUtils2.instance, loginWithCodeActivity, verifyErrorText, (ViewGroup) loginWithCodeActivity.getWindow().getDecorView(), 3000, false, false, 48);
                }
                // This runs whether or not an error arrived, so every update on this stream clears
                // the verify loading state.
                loginWithCodeActivity.setVerifyLoading(false);
                return;
            default:
                CommonResponse commonResponse = (CommonResponse) obj;
                int zeroForResponse = LoginWithCodeActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginWithCodeActivity, "this$0");
                // A response without an error shows its success message; String.valueOf turns a
                // missing success object or message into the text "null".
                if (commonResponse.getError() == null) {
                    CommonUtils2 commonUtils2 = CommonUtils2.instance;
                    Success success = commonResponse.getSuccess();
                    commonUtils2.showToastDefault(commonUtils2, loginWithCodeActivity, String.valueOf(success != null ? success.getMessage() : null), (ViewGroup) loginWithCodeActivity.getWindow().getDecorView(), 3000, false, false, 48);
                    loginWithCodeActivity.hideErrors();
                    return;
                }
                // Both outcomes end in hideErrors, so the shown errors are cleared whichever
                // message appears.
                CommonUtils2.instance.showToastDefault(CommonUtils2.instance, loginWithCodeActivity, String.valueOf(commonResponse.getError().getMessage()), (ViewGroup) loginWithCodeActivity.getWindow().getDecorView(), 3000, false, false, 48);
                loginWithCodeActivity.hideErrors();
                return;
        }
    }
}
