/*
 * Runnable that swaps a WelcomeVideoActivity's loading state for its content by hiding
 * progressView and playerView and then showing contentView, all through the activity's binding2.
 * Case 0, case 1 and the default case run the same steps, so kind changes nothing visible. Each
 * view call reads binding2 again, and a null read throws Kotlin's
 * UninitializedPropertyAccessException naming "binding". Run it only once the activity has set
 * binding2, and on the main thread, since Android views may only be changed there.
 */
package app.observers;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.ui.activity.WelcomeVideoActivity;

import bindings.ActivityWelcomeVideoBinding;
import android.view.View;

public final class WelcomeLayoutUpdater implements Runnable {
    /**
     * Stored at construction and used only to pick a switch case; every value leads to the same
     * view changes.
     */
    public final int kind;
    /**
     * The activity is dereferenced only inside run, so a later change to its binding2 is seen.
     */
    public final WelcomeVideoActivity activity;

    public WelcomeLayoutUpdater(WelcomeVideoActivity welcomeVideoActivity, int i) {
        this.kind = i;
        this.activity = welcomeVideoActivity;
    }

    @Override
    public final void run() {
        // The cases are kept separate though identical, so a change meant for every kind has to be
        // made in all three.
        switch (this.kind) {
            case 0:
                WelcomeVideoActivity welcomeVideoActivity = this.activity;
                int i = WelcomeVideoActivity.STATE_IDLE;
                // Throws right away if the constructor received a null activity, before any
                // visibility changes.
                Intrinsics.checkNotNullParameter(welcomeVideoActivity, "this$0");
                ActivityWelcomeVideoBinding viewBinding = welcomeVideoActivity.binding2;
                if (viewBinding != null) {
                    // Order matters on failure: if binding2 reads null after this line,
                    // progressView is already GONE while contentView never becomes visible.
                    viewBinding.progressView.setVisibility(View.GONE);
                    ActivityWelcomeVideoBinding viewBinding2 = welcomeVideoActivity.binding2;
                    if (viewBinding2 != null) {
                        viewBinding2.playerView.setVisibility(View.GONE);
                        ActivityWelcomeVideoBinding viewBinding3 = welcomeVideoActivity.binding2;
                        if (viewBinding3 != null) {
                            // VISIBLE is set last, so within this run contentView appears only
                            // after both other views are hidden.
                            viewBinding3.contentView.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            // Throws UninitializedPropertyAccessException, and the throw null
                            // after it never executes.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                WelcomeVideoActivity welcomeVideoActivity2 = this.activity;
                // Case 1 skips case 0's STATE_IDLE read but otherwise matches it step for step.
                Intrinsics.checkNotNullParameter(welcomeVideoActivity2, "this$0");
                ActivityWelcomeVideoBinding viewBinding4 = welcomeVideoActivity2.binding2;
                if (viewBinding4 != null) {
                    viewBinding4.progressView.setVisibility(View.GONE);
                    ActivityWelcomeVideoBinding viewBinding5 = welcomeVideoActivity2.binding2;
                    if (viewBinding5 != null) {
                        viewBinding5.playerView.setVisibility(View.GONE);
                        ActivityWelcomeVideoBinding viewBinding6 = welcomeVideoActivity2.binding2;
                        if (viewBinding6 != null) {
                            viewBinding6.contentView.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                WelcomeVideoActivity welcomeVideoActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(welcomeVideoActivity3, "this$0");
                ActivityWelcomeVideoBinding viewBinding7 = welcomeVideoActivity3.binding2;
                if (viewBinding7 != null) {
                    viewBinding7.progressView.setVisibility(View.GONE);
                    ActivityWelcomeVideoBinding viewBinding8 = welcomeVideoActivity3.binding2;
                    if (viewBinding8 != null) {
                        viewBinding8.playerView.setVisibility(View.GONE);
                        ActivityWelcomeVideoBinding viewBinding9 = welcomeVideoActivity3.binding2;
                        if (viewBinding9 != null) {
                            viewBinding9.contentView.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
