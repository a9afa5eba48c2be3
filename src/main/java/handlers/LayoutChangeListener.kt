package handlers

import android.view.ViewTreeObserver
import com.torritra.ui.activity.weldetec.ProductVideoActivity

/** Keeps the video container's laid-out height, which full screen returns to, once it is known. */
class LayoutChangeListener(private val activity: ProductVideoActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val height = activity.binding.videoContainer.height
        if (height > 0 && activity.collapsedHeight == 0) {
            activity.collapsedHeight = height
        }
    }
}
