/*
 * Counts down to a scheduled meeting and shows the time left in three text views: hours, minutes
 * and seconds. CountDownTimer calls onTick about once a second. Each tick splits the remaining
 * milliseconds and appends unit strings taken from the host bottom sheet's context. onFinish sets
 * all three views to a plain 0 with no unit.
 */
package app.schedule.meeting

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView
import com.torritra.exin2022.R

class EventCountdownTimer(
    val hoursView: TextView,
    val host: MyScheduleMeetingBottomSheet,
    val minutesView: TextView,
    val secondsView: TextView,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        this.hoursView.text = "0"
        this.minutesView.text = "0"
        this.secondsView.text = "0"
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        val secondMillis = 1000L
        val minuteMillis = 60L * secondMillis
        val hourMillis = 60L * minuteMillis

        var remaining = millisUntilFinished
        // There is no days field, so whole days count in the hours. For example, 90,061,000 ms
        // shows 25 h, 1 min, 1 s.
        val hours = remaining / hourMillis
        remaining %= hourMillis
        val minutes = remaining / minuteMillis
        remaining %= minuteMillis
        val seconds = remaining / secondMillis

        // When the host has no context, the safe call yields null and the text ends in "null"
        // rather than a unit.
        this.hoursView.text = hours.toString() + this.host.context?.resources?.getString(R.string.H)
        this.minutesView.text = minutes.toString() + this.host.context?.resources?.getString(R.string.M)
        this.secondsView.text = seconds.toString() + this.host.context?.resources?.getString(R.string.S)
    }
}
