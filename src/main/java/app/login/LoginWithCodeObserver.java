/*
 * Reacts to the send-code response and its error stream on a LoginWithCodeActivity; kind 0 takes a
 * CommonResponse and any other kind takes an Error. A successful response either confirms a resend
 * or, when no resend is pending, hands control to a LoginNavigationCallback through
 * attachCallback. The activity's isResending flag is shared state: it picks between these two
 * outcomes and is reset here after a resend succeeds.
 */
package app.login;

import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.error.Error;
import com.torritra.ui.activity.login.LoginWithCodeActivity;

import app.ui.CommonUtils2;

/**
 * Observer for the login-with-code screen: kind 0 handles the code response,
 * any other kind handles an error.
 */
public final class LoginWithCodeObserver implements Observer<Object> {
    public final int kind;
    public final LoginWithCodeActivity activity;

    public LoginWithCodeObserver(LoginWithCodeActivity loginWithCodeActivity, int kind) {
        this.kind = kind;
        this.activity = loginWithCodeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String message;
        int kind = this.kind;
        LoginWithCodeActivity loginWithCodeActivity = this.activity;
        switch (kind) {
            case 0:
                CommonResponse commonResponse = (CommonResponse) obj;
                int zeroForResponse = LoginWithCodeActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginWithCodeActivity, "this$0");
                // An error in the response clears the shown errors first, then goes to handleError
                // with an empty string as its last argument.
                if (commonResponse.getError() != null) {
                    loginWithCodeActivity.hideErrors();
                    CommonUtils2.instance.handleError(loginWithCodeActivity, commonResponse.getError(), "");
                    return;
                } else if (loginWithCodeActivity.isResending) {
                    loginWithCodeActivity.isResending = false;
                    Success success = commonResponse.getSuccess();
                    // A missing success object or message becomes "", and an empty message shows
                    // no toast at all.
                    if (success == null || (message = success.getMessage()) == null) {
                        message = "";
                    }
                    if (message.length() <= 0) {
                        return;
                    }
                    Toast.makeText(loginWithCodeActivity, message, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // With no error and no resend pending, the activity gets a callback that moves
                    // on from this screen.
                    loginWithCodeActivity.attachCallback(false, new LoginNavigationCallback(loginWithCodeActivity));
                    return;
                }
            default:
                Error error = (Error) obj;
                int zeroForError = LoginWithCodeActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginWithCodeActivity, "this$0");
                // The toast uses the same text as other error toasts, so code 401 gives
                // "<ERROR_CODE>401 : <SOMETHING_WENT_WRONG>". Resend is enabled again so the user
                // can retry, and a null error changes nothing.
                if (error != null) {
                    String errorText = loginWithCodeActivity.getString(R.string.ERROR_CODE) + error.getCode() + " : "
                            + loginWithCodeActivity.getString(R.string.SOMETHING_WENT_WRONG);
                    CommonUtils2.instance.showToastDefault(CommonUtils2.instance, loginWithCodeActivity, errorText, (ViewGroup) loginWithCodeActivity.getWindow().getDecorView(), 3000, false, false, 48);
                    loginWithCodeActivity.setResendEnabled(true);
                    return;
                }
                return;
        }
    }
}
