package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.torritra.exin2022.R

/**
 * The app's toast: the message view laid over [container] (the window's decor view) for
 * [duration] ms. OverlayShowRunnable attaches and fades it in; ToastHideRunnable fades it out.
 */
class CustomToast(activity: Activity, @JvmField var container: ViewGroup, @JvmField var duration: Int, isError: Boolean) {
    @JvmField var view: View = activity.layoutInflater.inflate(
        if (isError) R.layout.error_toast_layout else R.layout.toast_layout, null, false
    )
    @JvmField var isShowing = false
    @JvmField var isDismissed = false
    @JvmField var isCancelled = false
    @JvmField var isReady = false

    // CommonUtils2 sets the duration under this name.
    var Duration: Int
        get() = duration
        set(value) { duration = value }

    fun show() {
        OverlayShowRunnable.INSTANCE.run()
    }

    fun cancel() {
        isCancelled = true
        isShowing = false
        if (view.parent === container) {
            container.removeView(view)
        }
    }
}
