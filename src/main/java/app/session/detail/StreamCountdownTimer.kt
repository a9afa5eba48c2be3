/*
 * Shows a countdown to the stream start and, when it ends, marks the session as started and loads
 * its video. Each one-second tick writes the split-up time to tvCountDown and repeats it inside
 * binding1's waiting-for-host message.
 */
package app.session.detail

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import app.ui.CommonUtils2 as CommonUtils
import com.torritra.enumeration.SessionEnum
import com.torritra.exin2022.R
import com.torritra.ui.activity.session.SessionDetailActivity
import kotlin.jvm.internal.Ref

/**
 * binding3.element is read once at construction, so later changes to the ref don't alter this
 * timer.
 */
class StreamCountdownTimer(
    private val tvCountDown: TextView,
    private val activity: SessionDetailActivity,
    private val binding1: TextView,
    private val binding2: TextView,
    private val binding3: Ref.LongRef
) : CountDownTimer(binding3.element, 1000) {

    override fun onFinish() {

        binding2.setText(activity.resources.getString(R.string.SESSION_STARTED))
        tvCountDown.setVisibility(View.GONE)
        // If the clock has not yet reached sessionStartMillis, only the text changes and no video
        // loads.
        if (activity.sessionStartMillis <= com.facebook.login.Clock.nowMillis()) {
            val sessionVideoType = activity.sessionVideoType
            // The type string is compared with PRE_RECORD's toString(). This path needs
            // displayDuration, displayPosition and displayStartTime set, since a null one throws.
            if(sessionVideoType == SessionEnum.SessionLiveStreamVideoType.PRE_RECORD.toString()) {
                activity.hideVideoViews()
                activity.playPreRecordVideo(
                    activity.displayDuration!!,
                    activity.displayPosition!!,
                    activity.displayStartTime!!
                )
            } else {
                activity.loadVideoByType()
            }

        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val millisecondsPerSecond = 1000L
        val secondsPerMinute = 60L
        val millisecondsPerMinute = secondsPerMinute * millisecondsPerSecond
        val minutesPerHour = 60L
        val millisecondsPerHour = minutesPerHour * millisecondsPerMinute
        val hoursPerDay = 24L
        val millisecondsPerDay = hoursPerDay * millisecondsPerHour

        // Example: 90,061,000 ms gives 1 day. The 3,661,000 left gives 1 hour, then 61,000 gives 1
        // minute and 1,000 gives 1 second.
        val days = millisUntilFinished / millisecondsPerDay
        var remainingTime = millisUntilFinished % millisecondsPerDay

        val hours = remainingTime / millisecondsPerHour
        remainingTime %= millisecondsPerHour

        val minutes = remainingTime / millisecondsPerMinute
        remainingTime %= millisecondsPerMinute

        val seconds = remainingTime / millisecondsPerSecond

        tvCountDown.text = CommonUtils.instance.formatDuration(activity, days, hours, minutes, seconds)

        val streamStartString = activity.resources.getString(R.string.STREAM_STARTS_IN) + " "
        val waitingStreamHostString = streamStartString  + "\n" + tvCountDown.text.toString() + "\n" + activity.resources.getString(R.string.WAITING_FOR_HOST_TO_START_STREAMING)
        binding1.text = waitingStreamHostString

    }


}
