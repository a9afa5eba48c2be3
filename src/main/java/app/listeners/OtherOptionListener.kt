/*
 * Handles a choice from an option list for one profile field. The text field always shows the
 * chosen value and its placeholder is hidden, while the stored fieldValue depends on the choice.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import android.widget.TextView
import callbacks.AnalyticsTracker
import com.torritra.exin2022.R
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.ui.activity.onboarding.OnBoardingActivity

// Fills the field with the selected option and shows the free-text input when "Other" is chosen
class OtherOptionListener(
    val inputField: EditText,
    val fieldItem: UserProfileFieldsItem?,
    val placeholderView: TextView,
    val activity: OnBoardingActivity,
    val otherInput: EditText
) : AnalyticsTracker {
    override fun onSelected(value: Any?) {
        inputField.setText( value.toString())
        fieldItem?.fieldValue=value.toString()
        placeholderView.visibility= View.GONE

        // Choosing the localized OTHER string clears fieldValue and shows otherInput. Any other
        // choice hides otherInput and stores the chosen text.
        if(value.toString()== activity.getString(R.string.OTHER)){
            otherInput.visibility= View.VISIBLE
            fieldItem?.fieldValue=""
        }else{
            otherInput.visibility= View.GONE
            fieldItem?.fieldValue=value.toString()
        }
    }
}
