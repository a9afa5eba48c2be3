package app.videocall

import android.view.ViewTreeObserver
import com.torritra.ui.activity.videocall.VideoCallActivity

/**
 * Waits for the call's menu container to be laid out, then builds the side tabs once. The join
 * answer attaches it when it brought no tabs yet.
 */
class MenuLayoutListener(private val activity: VideoCallActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.getBinding().roomContent.menuContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.setupMenu()
    }
}
