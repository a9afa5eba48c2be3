/*
 * Counts down to a session's start, rewriting a text view every second with the remaining days,
 * hours, minutes and seconds, then switches the row to its started state on finish.
 * ScheduleAdapter creates it, stores it on the timer view's tag and starts it. The adapter
 * reference supplies the resources used for the labels.
 */
package schedule

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.torritra.exin2022.R

class SessionCountDownTimer(
    val binding: TextView,
    val adapter: ScheduleAdapter,
    val textView: TextView,
    val txtSessionLive: TextView,
    timeLeft: Long
) : CountDownTimer(timeLeft, 1000) {

    /**
     * Example: l = 90,061,000 ms is 90,061 s, which shows 1 day, 1 hour, 1 minute and 1 second. A
     * zero unit is left out, so 3,600,000 ms shows only the hour part with its trailing " :".
     */
    override fun onTick(l: Long) {
        val seconds = l / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        val d = days
        val h = hours % 24
        val m = minutes % 60
        val s = seconds % 60
        val buffer = StringBuffer()
        val resources = adapter.context.resources
        var dVal = ""
        var hVal = ""
        var mVal = ""
        var sVal = ""

        if (d > 0) {
            dVal = d.toString() + resources.getString(R.string.D) + " :"
        }
        if (h > 0) {
            hVal = h.toString() + resources.getString(R.string.H) + " :"
        }
        if (m > 0) {
            mVal = m.toString() + resources.getString(R.string.M) + " :"
        }
        if (s > 0) {
            sVal = s.toString() + resources.getString(R.string.S)
        }
        buffer.append(dVal).append(hVal).append(mVal).append(sVal)
        binding.text = buffer
    }

    override fun onFinish() {
        // Mirrors the live state of bindSessionState: started heading, countdown hidden, live
        // label shown.
        textView.text = adapter.activity.resources.getString(R.string.SESSION_STARTED)
        binding.visibility = View.GONE
        txtSessionLive.visibility = View.VISIBLE
    }
}
