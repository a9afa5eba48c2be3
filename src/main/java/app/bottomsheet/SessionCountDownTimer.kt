/*
 * Counts down once per second to a session start, writing the remaining time into a
 * SessionBottomSheet's text view. When the countdown ends, it switches that sheet to its started
 * state. The caller has to call start(). onTick needs the fragment to be added; onFinish sets the
 * status text, asks the fragment to refresh its registration and join controls from agendaInfo,
 * then shows layoutJoin.
 */
package app.bottomsheet

import android.app.Activity
import android.content.res.Resources
import android.os.CountDownTimer
import android.view.View
import com.torritra.exin2022.R
import com.torritra.theme.views.CustomThemeTextView
import app.ui.CommonUtils2

class SessionCountDownTimer(
    private val textView: CustomThemeTextView,
    private val fragment: SessionBottomSheet,
    private val status: CustomThemeTextView,
    private val button: CustomThemeTextView,
    millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {

        // Example: 93,784,000 ms gives days 1, hours 26 % 24 = 2, minutes 1563 % 60 = 3, seconds
        // 93784 % 60 = 4.
        val seconds = (millisUntilFinished / 1000) % 60
        val minutes = ((millisUntilFinished / (1000 * 60)) % 60)
        val hours = ((millisUntilFinished / (1000 * 60 * 60)) % 24)
        val days = ((millisUntilFinished / (1000 * 60 * 60 * 24)))

        // The isAdded check is needed because requireContext throws once the fragment is detached;
        // ticks that arrive after detachment are skipped.
        if (textView != null && fragment.isAdded) {
            textView.text = CommonUtils2.formatDuration(fragment.requireContext(), days, hours, minutes, seconds)
            textView!!.visibility = View.VISIBLE
            println("time remaining11 = " + textView!!.text)
        }

    }

    override fun onFinish() {
        val activity: Activity? = fragment.activity
        val resources: Resources? = activity?.resources
        // When the fragment has no activity, the status is set to null instead of the started
        // message.
        val statusText = if (activity != null && resources != null) {
            resources.getString(R.string.SESSION_STARTED)
        } else {
            null
        }
        status.setText(statusText)
        textView.visibility = View.GONE
        // Registration state is refreshed before join visibility, and both are done before
        // layoutJoin is made visible.
        fragment.updateRegistrationState(fragment.agendaInfo, button)
        fragment.updateJoinVisibility(fragment.agendaInfo, button)
        fragment.layoutBottomSheetBinding.layoutJoin.visibility = View.VISIBLE
    }

}
