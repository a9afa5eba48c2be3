package listeners

import android.text.Editable
import android.text.TextWatcher
import com.torritra.models.onboarding.UserProfileFieldsItem

/** Keeps the "Other" text typed for a pick-one field as the field's value. */
class ValidationTextWatcher(val item: UserProfileFieldsItem) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        item.fieldValue = s.toString()
    }
}
