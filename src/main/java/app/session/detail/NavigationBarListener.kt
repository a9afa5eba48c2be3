/*
 * Moves session playback into picture-in-picture when home or recent apps is pressed. This happens
 * only when the activity is not already in PiP, playbackState is 1 and sessionStartMillis has
 * passed.
 */
package app.session.detail

import app.ui.HomeKeyListener
import com.torritra.ui.activity.session.SessionDetailActivity

class NavigationBarListener(val activity: SessionDetailActivity): HomeKeyListener {
    override fun onRecentAppsPressed() {
        // Looks up the platform's config_navBarInteractionMode integer by name. When the resource
        // is missing, its id is 0, the mode stays 0 and recent apps never triggers PiP.
        val resourceId: Int = activity.resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
        var navigationMode = 0
        if (resourceId > 0) navigationMode = activity.resources.getInteger(resourceId)

        if (navigationMode != 0) {
            if (!activity.isInPip && activity.playbackState == 1 &&
                activity.sessionStartMillis <= com.facebook.login.Clock.nowMillis()) {
                activity.enterPipMode(false)
            }
        }
    }

    /**
     * Unlike recent apps, the home key applies no navigation mode check.
     */
    override fun onHomeKeyPressed() {
        if (!activity.isInPip && activity.playbackState == 1 &&
            activity.sessionStartMillis <= com.facebook.login.Clock.nowMillis()) {
            activity.enterPipMode(false)
        }
    }
}
