/*
 * A tap on a pick-one onboarding field opens a sheet listing that field's options, with the
 * field's present text handed along. OtherOptionListener then receives the pick, together with the
 * field, its profile item, its error view and the Other input.
 */
package listeners

import android.widget.EditText
import android.widget.TextView
import app.bottomsheet.PhoneCodeBottomSheet
import app.listeners.OtherOptionListener
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.ui.activity.onboarding.OnBoardingActivity

/** Opens the options of a pick-one profile field; the pick goes into the field (or "Other"). */
class OptionsClickListener(
    val fieldName: String,
    val options: ArrayList<Gender>,
    val item: UserProfileFieldsItem,
    val activity: OnBoardingActivity,
    val field: EditText,
    val errorView: TextView,
    val otherInput: EditText
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        val sheet = PhoneCodeBottomSheet(fieldName, options, field.text.toString())
        sheet.show(activity.supportFragmentManager, PhoneCodeBottomSheet.TAG)
        // The listener is set on the sheet after show and is given every view the pick may change.
        sheet.setListener(OtherOptionListener(field, item, errorView, activity, otherInput))
    }
}
