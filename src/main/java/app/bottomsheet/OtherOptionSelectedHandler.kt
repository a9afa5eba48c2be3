/*
 * Reacts to an option chosen in an AttendeeReportSheet by showing the free-text reason row only
 * for the OTHERS choice and hiding it for every other value.
 */
package app.bottomsheet

import android.view.View
import com.torritra.exin2022.R

class OtherOptionSelectedHandler(
    private val fragment: AttendeeReportSheet
) : (String) -> Unit {

    override fun invoke(selectedValue: String) {
        // The comparison uses the string resource text, so it matches the label in the current
        // locale.
        if (selectedValue == fragment.getString(R.string.OTHERS)) {
            fragment.layoutBottomSheetBinding.layoutOtherReason.visibility = View.VISIBLE
            fragment.updateSubmitState()
        } else {
            fragment.layoutBottomSheetBinding.layoutOtherReason.visibility = View.GONE
            fragment.setSubmitLoading(true)
        }
    }
}
