/*
 * Stores the bottom bar's height on the activity at the first global layout, then stops listening
 * so it runs once. A failed removal is only logged.
 */
package app.navigate

import android.view.ViewTreeObserver
import com.torritra.ui.activity.main.MainActivity

class MainLayoutListener(val activity: MainActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        try {
            activity.binding.layoutMain.bottomBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.bottomBarHeight = activity.binding.layoutMain.bottomBar.height
    }

}
