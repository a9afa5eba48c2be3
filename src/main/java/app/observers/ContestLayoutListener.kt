/*
 * Runs once: on the first global layout it unregisters itself, then copies the container's
 * measured height into layoutHeight; a null binding or container throws.
 */
package app.observers

import android.view.ViewTreeObserver

import com.torritra.ui.activity.ContestNavigationActivity

class ContestLayoutListener(val activity: ContestNavigationActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.binding?.container?.viewTreeObserver!!
            .removeOnGlobalLayoutListener(this@ContestLayoutListener)
        activity.layoutHeight = activity.binding?.container?.height!!
    }
}
