/*
 * Counts down to a session's start, writing the remaining days, hours, minutes and seconds into
 * the timer view once a second. At zero it switches the heading to the started text, hides the
 * timer and shows the live label.
 */
package app.lounge2

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import app.ui.CommonUtils2
import com.torritra.exin2022.R

class SessionCountdownTimer(
    private val timerView: TextView,
    private val sessionAdapter: SessionAgendaAdapter,
    private val headingView: TextView,
    private val liveLabel: TextView,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {

        val secondsInMilli = 1000L
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24

        // Each unit takes what is left after the larger ones: 90061000 ms gives 1 day, 1 hour, 1
        // minute and 1 second.
        val days = millisUntilFinished / daysInMilli
        var remaining = millisUntilFinished % daysInMilli

        val hours = remaining / hoursInMilli
        remaining %= hoursInMilli

        val minutes = remaining / minutesInMilli
        remaining %= minutesInMilli

        val seconds = remaining / secondsInMilli

        timerView?.text = CommonUtils2.formatDuration(
            context = sessionAdapter.context,
            day = days,
            hour = hours,
            minute = minutes,
            second = seconds
        )
    }

    override fun onFinish() {
        headingView.text = sessionAdapter.activity.resources.getString(R.string.SESSION_STARTED)

        timerView.visibility = View.GONE
        liveLabel.visibility = View.VISIBLE
    }
}
