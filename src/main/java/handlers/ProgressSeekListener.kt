package handlers

import android.widget.SeekBar
import com.torritra.ui.activity.weldetec.ProductVideoActivity

/** Dragging the seek bar moves the video to that share of its length and shows the new time. */
class ProgressSeekListener(private val activity: ProductVideoActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            val seconds = progress * activity.durationSeconds / 100
            activity.binding.wvVideo.loadUrl("javascript:seek($seconds);")
            activity.displayTime(seconds, activity.binding.seekTime)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
