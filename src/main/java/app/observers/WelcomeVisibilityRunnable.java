/*
 * Runnable that hides a WelcomeVideoActivity's progressView and playerView and then shows its
 * contentView, reading the activity's binding2 before each change. Case 0 and the default case do
 * the same thing, so every kind gives the same result. A null binding2 at any read throws Kotlin's
 * UninitializedPropertyAccessException naming "binding", so run it after the activity has set
 * binding2, and on the main thread.
 */
package app.observers;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.ui.activity.WelcomeVideoActivity;

import bindings.ActivityWelcomeVideoBinding;
import android.view.View;

public final class WelcomeVisibilityRunnable implements Runnable {
    /**
     * Only picks the switch case; 0 and every other value lead to the same view changes.
     */
    public final int kind;
    /**
     * Read only when run executes, so whatever binding2 the activity holds at that time is what
     * gets changed.
     */
    public final WelcomeVideoActivity activity;

    public WelcomeVisibilityRunnable(WelcomeVideoActivity welcomeVideoActivity, int i) {
        this.kind = i;
        this.activity = welcomeVideoActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WelcomeVideoActivity welcomeVideoActivity = this.activity;
                int i = WelcomeVideoActivity.STATE_IDLE;
                // Throws before any view changes if a null activity was passed to the constructor.
                Intrinsics.checkNotNullParameter(welcomeVideoActivity, "this$0");
                ActivityWelcomeVideoBinding viewBinding = welcomeVideoActivity.binding2;
                if (viewBinding != null) {
                    // If binding2 turns null after this step, progressView stays GONE and
                    // contentView is never shown before the exception.
                    viewBinding.progressView.setVisibility(View.GONE);
                    ActivityWelcomeVideoBinding viewBinding2 = welcomeVideoActivity.binding2;
                    if (viewBinding2 != null) {
                        viewBinding2.playerView.setVisibility(View.GONE);
                        ActivityWelcomeVideoBinding viewBinding3 = welcomeVideoActivity.binding2;
                        if (viewBinding3 != null) {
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
            // Same steps as case 0, without the STATE_IDLE read.
            default:
                WelcomeVideoActivity welcomeVideoActivity2 = this.activity;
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
        }
    }
}
