/*
 * Applies a choice from a profile field's option list by writing it into the input, hiding the
 * hint and storing it as the field's value.
 */
package app.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import callbacks.AnalyticsTracker
import com.torritra.exin2022.R
import com.torritra.models.onboarding.UserProfileFieldsItem

class ProfileFieldOptionListener(
    private val valueInput: EditText, private val fieldItem: UserProfileFieldsItem?,
    private val hintView: TextView,
    private val fragment: PersonalInfoFragment,
    private val otherInput: EditText,
) : AnalyticsTracker {
    override fun onSelected(value: Any?) {
        valueInput.setText(value.toString())
        fieldItem?.fieldValue = value.toString()
        hintView.visibility = View.GONE
        // Picking the OTHER label shows the free-text input and clears the stored value; any other
        // pick hides that input. A null choice is written as "null".
        if (value.toString() == fragment.getString(R.string.OTHER)) {
            otherInput.visibility = View.VISIBLE
            fieldItem?.fieldValue = ""
        } else {
            otherInput.visibility = View.GONE
            fieldItem?.fieldValue = "${value.toString()}"
        }
    }
}
