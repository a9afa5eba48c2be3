/*
 * Displays the toast held in CommonUtils2.currentToast. It sets the toast's flags to showing,
 * attaches its view to the container at wrap-content size with alpha 0, then posts a show step
 * after 1 ms and a hide step after the toast's duration.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import anim.AnimatorHelper;

public final class OverlayShowRunnable implements Runnable {

    public static final OverlayShowRunnable INSTANCE = new OverlayShowRunnable();

    @Override
    public final void run() {

        CustomToast customToast = CommonUtils2.currentToast;
        // currentToast must be set before this runs; a null value throws here.
        kotlin.jvm.internal.Intrinsics.checkNotNull(customToast);
        customToast.isShowing = true;
        customToast.isDismissed = false;
        customToast.isCancelled = false;
        customToast.isReady = true;
        // Removing first keeps addView from receiving a view that is already this container's
        // child.
        if (customToast.view != null && customToast.container.getChildCount() > 0)
            customToast.container.removeView(customToast.view);
        customToast.container.addView(customToast.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View view = customToast.view;
        if (AnimatorHelper.supportsAnimator) {
            AnimatorHelper.animate(view).alpha(0.0f);
        } else {
            view.setAlpha(0.0f);
        }

        customToast.container.postDelayed(new ToastShowRunnable(customToast), 1L);
        // new Handler() binds to the calling thread's looper, so run must execute on a looper
        // thread such as the main thread.
        new Handler().postDelayed(new ToastHideRunnable(customToast), customToast.duration);
    }

}
