/*
 * Checks the time left once per second. When under 15 minutes remain, it shows the survey view if
 * the survey's trigger mentions leaving.
 */
package app.session.detail

import android.os.CountDownTimer
import com.torritra.ui.activity.session.SessionDetailActivity
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class LeaveSurveyTimer internal constructor(private val activity: SessionDetailActivity
    , millisInFuture: Ref.LongRef) : CountDownTimer(millisInFuture.element, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // toMinutes truncates, so 899,999 ms gives 14 and passes, while 900,000 ms gives 15 and
        // does not.
        if (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) < 15) {
            if (activity.survey?.surveyTrigger?.contains(
                "Leaving",
                ignoreCase = true) == true) {
                activity.updateSurveyView(true)
            }
            // Cancels whether or not the trigger matched, so the check fires at most once.
            cancel()
        }
    }

    override fun onFinish() {

    }

}
