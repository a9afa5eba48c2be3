package app.listeners

import android.view.View
import callbacks.AnalyticsTracker
import com.torritra.ui.activity.onboarding.OnBoardingActivity

// Applies the selected industry to the profile and to the form
class IndustrySelectionListener(val activity: OnBoardingActivity) : AnalyticsTracker {
    /**
     * toString is called on the nullable value, so a null selection is stored and shown as the
     * text "null".
     */
    override fun onSelected(value: Any?) {
        activity.profileSettingResponse?.industry = value.toString()
        activity.binding.industryText.setText(value.toString())

        activity.binding.industryError.visibility = View.GONE
    }
}
