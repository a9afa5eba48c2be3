/*
 * Handles results from the set-password screen. Kind 0 receives a CommonResponse and ends the
 * session without reading its content. It dismisses progress, clears the session, ends
 * picture-in-picture on API 26 and up, disconnects the socket, closes the task's activities and
 * opens LoginActivity marked as coming from logout. Any other kind receives an Error, shows it as
 * a toast and then clears the loading state.
 */
package app.login;

import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.torritra.exin2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.error.Error;
import com.torritra.ui.activity.login.LoginActivity;
import com.torritra.ui.activity.login.SetPasswordActivity;

import app.socket.SocketOptions;
import app.ui.CommonUtils2;

/**
 * Observer for the set-password screen: kind 0 logs out and returns to login,
 * any other kind shows an error.
 */
public final class SetPasswordObserver implements Observer<Object> {
    public final int kind;
    public final SetPasswordActivity activity;

    public SetPasswordObserver(SetPasswordActivity setPasswordActivity, int kind) {
        this.kind = kind;
        this.activity = setPasswordActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        SetPasswordActivity setPasswordActivity = this.activity;
        switch (kind) {
            case 0:
                CommonResponse commonResponse = (CommonResponse) obj;
                int logoutScreenId = SetPasswordActivity.SCREEN_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setPasswordActivity, "this$0");
                // Progress is dismissed before the session is cleared and the screens are closed.
                setPasswordActivity.dismissProgress();
                setPasswordActivity.clearSession();
                Intent intent = new Intent();
                // The pip_video_control broadcast with control_type FINISH_PIP is sent only on API
                // 26 and above.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.setAction("pip_video_control");
                    intent.putExtra("control_type", "FINISH_PIP");
                    setPasswordActivity.sendBroadcast(intent);
                }
                // The socket manager disconnects first, then the shared static
                // SocketOptions.socket is cleared, so no socket reference is left there after
                // logout.
                setPasswordActivity.getSocketViewModel().socketManager.disconnect();
                SocketOptions.socket = null;
                // finishAffinity closes this activity and those below it in the task before
                // LoginActivity starts, so Back does not return to the logged-in screens.
                setPasswordActivity.finishAffinity();
                Intent loginIntent = new Intent(setPasswordActivity, LoginActivity.class);
                // IS_FROM_LOGOUT tells LoginActivity that it was opened by this logout path.
                loginIntent.putExtra("IS_FROM_LOGOUT", true);
                setPasswordActivity.startActivity(loginIntent);
                // This returns before the setLoading call at the end, so the logout path leaves
                // the loading state untouched.
                return;
            default:
                Error error = (Error) obj;
                int errorScreenId = SetPasswordActivity.SCREEN_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setPasswordActivity, "this$0");
                // Code 400 gives "<ERROR_CODE>400 : <SOMETHING_WENT_WRONG>"; a null error shows no
                // toast.
                if (error != null) {
                    String errorText = setPasswordActivity.getString(R.string.ERROR_CODE) + error.getCode() + " : "
                            + setPasswordActivity.getString(R.string.SOMETHING_WENT_WRONG);
                    CommonUtils2.instance.showToastDefault(CommonUtils2.instance, setPasswordActivity, errorText, (ViewGroup) setPasswordActivity.getWindow().getDecorView(), 3000, false, false, 48);
                    break;
                }
                break;
        }
        // Reached only from the error branch, whether or not an error was present, so every error
        // update ends the loading state.
        setPasswordActivity.setLoading(false);
    }
}
