/*
 * Copies contentLayout's height into the activity's savedHeight after the first layout pass. It
 * removes itself first, so the height is taken only once.
 */
package app.observers

import android.view.ViewTreeObserver
import com.torritra.ui.activity.WelcomeVideoActivity

class WelcomeLayoutListener(private val activity: WelcomeVideoActivity): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        activity.binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.savedHeight = activity.binding.contentLayout.height
    }
}
