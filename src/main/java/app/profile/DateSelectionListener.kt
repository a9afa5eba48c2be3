/*
 * Handles a date chosen through DatePickerHelper. It writes the date into the counter field as
 * year/month/day, copies the field's resulting text into the profile item and hides the passed
 * view.
 */
package app.profile

import android.view.View
import android.widget.TextView
import app.ui.DatePickerHelper
import com.torritra.customview.CustomEditTextWithCounter
import com.torritra.models.onboarding.UserProfileFieldsItem

class DateSelectionListener(
    private val counter: CustomEditTextWithCounter,
    private val item: UserProfileFieldsItem?,
    private val view: TextView
) :
    DatePickerHelper.DateSetListener {
    override fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        // The month is shifted up by one and padded to two digits, while the day is not padded, so
        // year 2024, month 0, day 5 gives "2024/01/5".
        val m = if (month + 1 < 10) {
            "0" + (month + 1)
        } else {
            (month + 1).toString()
        }
        val y = if (year < 10) {
            "0$year"
        } else {
            year.toString()
        }
        counter.setText("$y/$m/$dayOfMonth")
        item?.fieldValue = counter.editTextView?.text.toString()
        view.visibility = View.GONE

    }
}
