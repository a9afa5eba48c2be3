/*
 * Places the web view's full-screen video view over the whole window and removes it again, keeping
 * the view and its callback between the two calls.
 */
package web

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout

/** Lets an embedded video go full screen over the activity, and back. */
class FullscreenChromeClient(private val activity: Activity) : WebChromeClient() {
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second show while one view is up hides the current one instead of stacking another.
        if (customView != null) {
            onHideCustomView()
            return
        }
        customView = view
        customViewCallback = callback
        (activity.window.decorView as ViewGroup).addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun onHideCustomView() {
        (activity.window.decorView as ViewGroup).removeView(customView)
        customView = null
        // Tells the web view that the full-screen view is gone, after the view has left the
        // window.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
