package app.listeners

import android.text.Editable
import android.text.TextWatcher
import com.torritra.models.onboarding.GroupValueItem
import com.torritra.models.onboarding.UserProfileFieldsItem

/** Keeps the typed text of one field (tag = option id) of group `team` in the item's group values. */
class GroupFieldTextWatcher(val item: UserProfileFieldsItem?, val tag: String?, val team: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val values = item?.groupValueArray ?: return
        val value = values.find { it.id == tag && it.team == team }
        if (value != null) {
            value.fieldValue = s.toString()
        } else {
            values.add(GroupValueItem(id = tag, team = team, fieldValue = s.toString()))
        }
    }
}
