/*
 * Forwards the logged-in user's id from FeedsAdapter's view model to fillLoginId on a tap. The
 * construction-time mode chooses between always forwarding and forwarding only a real id.
 */
package app.lounge2;

import android.view.View;

import com.torritra.models.login.LoginResponse;

public final class LoginIdRetryClickListener implements View.OnClickListener {
    public final int mode;
    public final FeedsAdapter owner;

    @Override public final void onClick(View view) {
        switch (mode) {
            case 0: {
        FeedsAdapter owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        String loginId = null;
        LoginResponse loginResponse = owner.viewModel.loginResponse;
        if (loginResponse != null) {
            loginId = loginResponse.getId();
        }
        // String.valueOf turns a null id into the text "null", so mode 0 still makes the call when
        // no user is logged in.
        owner.fillLoginId(String.valueOf(loginId));
        return;
            }
            default: {
        // Non-zero modes skip the call when either the login response or its id is null.
        FeedsAdapter owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        LoginResponse loginResponse = owner.viewModel.loginResponse;
        if (loginResponse != null) {
            String id = loginResponse.getId();
            if (id != null) {
                owner.fillLoginId(id);
            }
        }
        return;
            }
        }
    }

    public LoginIdRetryClickListener(FeedsAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
