/*
 * Handles taps on feed controls in FeedsAdapter, branching on the mode given at construction. Mode
 * 0 starts FeedCreateActivity from the adapter's context. Any other mode passes the logged-in
 * user's id, read from the adapter's view model, to fillLoginId.
 */
package app.lounge2;

import android.content.Intent;
import android.view.View;

import com.torritra.models.login.LoginResponse;
import com.torritra.ui.activity.feed.FeedCreateActivity;

public final class CreateFeedClickListener implements View.OnClickListener {
        public final int mode;
        public final FeedsAdapter owner;

        @Override
        public final void onClick(View view) {
            switch (mode) {
                case 0: {
            FeedsAdapter owner = this.owner;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
            // The Intent carries no extras, so this listener passes nothing to the create screen.
            Intent intent = new Intent(owner.context, FeedCreateActivity.class);
            owner.context.startActivity(intent);
            return;
                }
                default: {
            FeedsAdapter owner = this.owner;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
            LoginResponse loginResponse = owner.viewModel.loginResponse;
            // With no login response or a null id, the tap does nothing; fillLoginId is called
            // only with a real id.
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

        public CreateFeedClickListener(FeedsAdapter owner, int mode) {
            this.mode = mode;
            this.owner = owner;
        }
    }
