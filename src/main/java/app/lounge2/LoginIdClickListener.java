/*
 * Passes the logged-in user's id, read from FeedsAdapter's view model, to the adapter's
 * fillLoginId when tapped. The mode set at construction decides how a missing id is treated.
 */
package app.lounge2;

import android.view.View;

import com.torritra.models.login.LoginResponse;

public final class LoginIdClickListener implements View.OnClickListener {
        public final int mode;
        public final FeedsAdapter owner;

        public LoginIdClickListener(FeedsAdapter owner, int mode) {
            this.mode = mode;
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            switch (mode) {
                case 0: {
            FeedsAdapter owner = this.owner;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
            // Mode 0 always calls fillLoginId: a missing login response or id reaches it as the
            // text "null" through String.valueOf.
            String loginId = null;
            LoginResponse loginResponse = owner.viewModel.loginResponse;
            if (loginResponse != null) loginId = loginResponse.getId();
            owner.fillLoginId(String.valueOf(loginId));
            return;
                }
                // Every other mode calls fillLoginId only when both the login response and its id
                // are present; otherwise the tap is ignored.
                default: {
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
    }
