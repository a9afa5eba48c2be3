/*
 * Reacts to content state reports for the session player by showing either its no-content
 * placeholder or the activity's content error display.
 */
package app.session.detail

import android.view.View
import app.content.ContentStateListener
import com.torritra.ui.activity.session.SessionDetailActivity

class ContentVisibilityListener(val activity: SessionDetailActivity): ContentStateListener {
    override fun onContentStateChanged(visibility: String) {
        // Only an empty string counts as no content: the placeholder image and text appear, and
        // the stream, video, controls, progress, full-screen, minimize and live views are hidden.
        // Any other value skips all of that.
        if(visibility.isEmpty()) {
            activity.binding.sessionPlayer.noContentLayout.visibility = View.VISIBLE
            activity.binding.sessionPlayer.streamContainer.visibility = View.GONE
            activity.binding.sessionPlayer.videoContainer.visibility = View.GONE
            activity.binding.sessionPlayer.controlsContainer.visibility = View.GONE
            activity.binding.sessionPlayer.progressContainer.visibility = View.GONE
            activity.binding.sessionPlayer.noContentImage.visibility = View.VISIBLE
            activity.binding.sessionPlayer.noContentText.visibility = View.VISIBLE

            activity.binding.sessionPlayer.fullScreenButton.visibility = View.GONE
            activity.binding.sessionPlayer.minimizeButton.visibility = View.GONE
            activity.binding.sessionPlayer.liveIndicator.visibility = View.GONE
        } else {
            activity.showContentError()
        }
    }

}
