package com.torritra.ui.activity.weldetec

import android.view.View

/** A tap on the video shows or hides the player controls. */
class ToggleControlsListener(private val activity: ProductVideoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.toggleControls()
    }
}

/** The full-screen button switches between full screen and the normal layout. */
class ToggleFullscreenListener(private val activity: ProductVideoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.toggleFullscreen()
    }
}

/** The play button pauses a playing video (state 1) and plays it otherwise, through the page's script. */
class PlayPauseListener(private val activity: ProductVideoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.playbackState == 1) {
            activity.binding.wvVideo.loadUrl("javascript:pause();")
        } else {
            activity.binding.wvVideo.loadUrl("javascript:play();")
        }
    }
}
