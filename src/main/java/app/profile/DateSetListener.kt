/*
 * Writes a picked date into a text field as day/month/year and stores the same string in the
 * profile field's group values. It updates the entry that matches the stored id and team, or
 * appends a new one if none matches.
 */
package app.profile

import android.widget.EditText
import com.torritra.models.onboarding.GroupValueItem
import com.torritra.models.onboarding.UserProfileFieldsItem
import app.ui.DatePickerHelper

class DateSetListener : DatePickerHelper.DateSetListener {

    private val _dateHolder : EditText
    private val _profileFieldItem : UserProfileFieldsItem?
    private val _id : String
    private val _team : Int

    constructor(dateHolder: EditText, profileFieldItem: UserProfileFieldsItem?, id : String, field: Int) {
        this._dateHolder = dateHolder
        this._profileFieldItem = profileFieldItem
        this._id = id
        this._team = field
    }

    override fun onDateSet(day: Int, month: Int, year: Int) {
        // Day and month are zero-padded, and the zero-based month is shifted up by one, so day 5
        // with month 0 becomes "05/01/" followed by the unpadded year.
        val selectedDate : String = ((if (day < 10) "0$day" else day).toString() + "/"
                + (if (month + 1 < 10) "0" + (month + 1) else (month + 1).toString()) + "/"
                + year)
        this._dateHolder.setText(selectedDate)
        val fieldList : ArrayList<GroupValueItem>? = this._profileFieldItem?.groupValueArray
        // If there is no profile field item or no group value list, only the text field changes.
        if (fieldList != null) {
            var groupValueItem : GroupValueItem? = fieldList.find { it?.id.equals(this._id) && it?.team == this._team }
            if (groupValueItem != null) {
                groupValueItem.fieldValue = selectedDate
            } else {
                groupValueItem = GroupValueItem(this._id, this._team, selectedDate)
                fieldList.add(groupValueItem)
            }
        }
    }
}
