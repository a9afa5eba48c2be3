/*
 * Runs once after the first global layout of the activity's mainLayout. It unregisters itself
 * first, so later layout passes do not call it, and then reads the layout height.
 */
package app.observers

import android.view.ViewTreeObserver
import com.torritra.ui.activity.ViewAllNavigationActivity
import databinding.ActivityViewAllNavigationBinding

class ViewAllLayoutListener(private val activity: ViewAllNavigationActivity): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        (activity.getBinding() as ActivityViewAllNavigationBinding).mainLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        (activity.getBinding() as ActivityViewAllNavigationBinding).mainLayout.height
    }
}
