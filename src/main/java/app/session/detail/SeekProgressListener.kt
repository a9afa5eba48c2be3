/*
 * Turns user drags on the player's seek bar into a displayed seek time and a JavaScript seek call
 * in the player web view.
 */
package app.session.detail

import android.widget.SeekBar
import android.widget.TextView
import com.torritra.exin2022.R
import com.torritra.ui.activity.session.SessionDetailActivity

class SeekProgressListener(val activity: SessionDetailActivity): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // isPressed is true only while the bar is being touched, so progress set from code does
        // not seek.
        if (seekBar!!.isPressed) {

            activity.seekSkipCount = 2

            val duration = activity.videoDurationSeconds
            // Treats progress as a percentage of the duration: 300 seconds at progress 25 gives
            // 300 × 25 / 100 = 75.0.
            val newCur = (activity.formatNumberLocale(
                duration.toString()
            )?.toFloat()
                ?.times(
                    activity.formatNumberLocale(progress.toString())
                        ?.toFloat()!!
                        .div(100))
                    )

            if(newCur != null) {
                val formatted = newCur.toInt()
                activity.displayTime(formatted, activity.findViewById<TextView>(R.id.seekTime))
            }


            // The unrounded float is passed, so the page gets seek(75.0); rather than the
            // truncated seconds shown above.
            activity.binding.sessionPlayer.playerWebView.loadUrl("javascript:seek($newCur);")
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
