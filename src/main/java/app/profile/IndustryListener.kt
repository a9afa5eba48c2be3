/*
 * Handles an industry picked in PersonalInfoFragment. It stores the choice in the loaded profile
 * (skipped when none is loaded) and shows it in the industry field. It then sends an Amplitude
 * "edit profile" event whose field property is the industry label's current text.
 */
package app.profile

import android.os.Bundle
import analytics.AnalyticsHelper
import com.facebook.appevents.AnalyticsProperties
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import org.json.JSONObject
import callbacks.AnalyticsTracker

class IndustryListener(val fragment: PersonalInfoFragment) : AnalyticsTracker {
    override fun onSelected(item: Any?) {
        fragment.profileResponse?.industry = item.toString()
        fragment.binding.edtIndustry.setText(item.toString())
        val field: String = fragment.binding.tvIndustryLabel.text.toString()
        val bundleAmplitude = Bundle()
        val jsonAmplitude: JSONObject = AnalyticsProperties.of("field", field)
        AnalyticsHelper(9).trackEvent(fragment.requireActivity(), AnalyticsModeEnum.AMPLITUDE.toString(), "edit profile", "LoginActivity", bundleAmplitude, jsonAmplitude)
    }
}
