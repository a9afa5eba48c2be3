/*
 * Turns user drags on the seek bar into a seek in the web view player. Progress is read as a
 * percentage of the total duration, the time label is updated, and a seek script is run. Touch
 * start and stop are ignored.
 */
package app.observers

import android.widget.SeekBar
import android.widget.TextView
import com.torritra.exin2022.R
import com.torritra.ui.activity.WelcomeVideoActivity

class WelcomeSeekListener(private val activity: WelcomeVideoActivity): SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Changes made while the bar is not pressed, such as programmatic progress updates, are
        // ignored.
        if (!seekBar.isPressed) return
        activity.pendingSeekCount = 2

        val duration = activity.formatSeconds(activity.totalDuration.toString())
        val progressTime = if (duration == null) {
            null
        } else {
            val durationValue = duration.toFloat()
            // If the two formatted values are 50 and 200, progress is 0.5 and progressTime is 100
            // seconds. A null from formatting the progress throws on the next line.
            val newProgress = activity.formatSeconds(progress.toString())?.toFloat()?.div(100f)
            newProgress!! * durationValue
        }

        if (progressTime != null){
            val seconds = progressTime.toInt()
            val seekTime = activity.findViewById<TextView>(R.id.seekTime)
            activity.showTime(seconds, seekTime)
        }
        // Runs even when progressTime is null, in which case null is passed to seek.
        activity.binding.webView.loadUrl("javascript:seek($progressTime);")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
