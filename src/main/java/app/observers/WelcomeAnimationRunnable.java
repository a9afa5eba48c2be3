/*
 * Runnable that changes the views held in a WelcomeVideoActivity's binding2, with kind picking
 * which change. Kind 0 hides overlayView and plays slideDownAnimation on it, but only while the
 * overlay is visible; kind 1 and every other value hide progressView and playerView and show
 * contentView. binding2 is read again before each view call, and any null read throws Kotlin's
 * UninitializedPropertyAccessException naming "binding", so run this only after the activity has
 * set binding2. Post it to the main thread, since Android views may only be changed there.
 */
package app.observers;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.ui.activity.WelcomeVideoActivity;

import bindings.ActivityWelcomeVideoBinding;
import android.view.View;

public final class WelcomeAnimationRunnable implements Runnable {
    /**
     * Fixed at construction; 0 selects the overlay case, and any other value selects the
     * content-reveal case.
     */
    public final int kind;
    /**
     * Activity whose binding2 and slideDownAnimation are read when run executes, not at
     * construction.
     */
    public final WelcomeVideoActivity activity;

    public WelcomeAnimationRunnable(WelcomeVideoActivity welcomeVideoActivity, int i) {
        this.kind = i;
        this.activity = welcomeVideoActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WelcomeVideoActivity welcomeVideoActivity = this.activity;
                int i = WelcomeVideoActivity.STATE_IDLE;
                // Throws before any view is touched if the activity passed to the constructor was
                // null.
                Intrinsics.checkNotNullParameter(welcomeVideoActivity, "this$0");
                ActivityWelcomeVideoBinding viewBinding = welcomeVideoActivity.binding2;
                if (viewBinding != null) {
                    // Visibility 0 is View.VISIBLE, so a GONE or INVISIBLE overlay is left as it
                    // is and the method returns quietly.
                    if (viewBinding.overlayView.getVisibility() == 0) {
                        ActivityWelcomeVideoBinding viewBinding2 = welcomeVideoActivity.binding2;
                        if (viewBinding2 != null) {
                            viewBinding2.overlayView.setVisibility(View.GONE);
                            ActivityWelcomeVideoBinding viewBinding3 = welcomeVideoActivity.binding2;
                            if (viewBinding3 != null) {
                                viewBinding3.overlayView.startAnimation(welcomeVideoActivity.slideDownAnimation);
                                return;
                            }
                            // Reached only when binding2 became null between reads; the throw null
                            // after it never executes because this call itself throws.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Same effect as the default case: the loading and player views are hidden and
            // contentView is shown.
            case 1:
                WelcomeVideoActivity welcomeVideoActivity2 = this.activity;
                int i2 = WelcomeVideoActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(welcomeVideoActivity2, "this$0");
                ActivityWelcomeVideoBinding viewBinding4 = welcomeVideoActivity2.binding2;
                if (viewBinding4 != null) {
                    // There are three separate reads of binding2, so if an earlier change succeeds
                    // and a later read finds null, the views are left half-switched when the
                    // exception is thrown.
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
