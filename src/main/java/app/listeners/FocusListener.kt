package app.listeners

import android.view.View
import android.widget.TextView
import app.profile.PersonalInfoFragment
import app.ui.CommonUtils2
import com.torritra.customview.CustomEditTextWithCounter
import com.torritra.exin2022.R
import com.torritra.models.onboarding.UserProfileFieldsItem

/**
 * Length check for a personal info text field, run when focus is lost: text longer than the
 * field's max, non-empty text shorter than its min, or a required field left empty, marks the
 * input and sets the error; the message counts the min in labelLength ("digits" or "characters").
 */
class FocusListener(
    val item: UserProfileFieldsItem,
    val fragment: PersonalInfoFragment,
    val input: CustomEditTextWithCounter,
    val errorView: TextView,
    val labelLength: String
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) return
        val inputView = input.editTextView ?: return
        val maxLength = FieldLengthHelper.getMaxLength(item)?.toIntOrNull() ?: 20
        val minLength = FieldValueHelper.getMinLength(item)?.toIntOrNull() ?: 0
        val length = inputView.text.toString().trim().length
        if (length > maxLength || (length > 0 && length < minLength) || (length == 0 && item.isRequired == "YES")) {
            CommonUtils2.setBackgroundStyle(fragment.requireContext(), inputView, 2)
            errorView.error = fragment.getString(
                R.string.EDIT_PROFILE_VALIDATION_ERROR_PREFIX, item.fieldName, CommonUtils2.formatCount(minLength), labelLength
            )
            return
        }
        CommonUtils2.setBackgroundStyle(fragment.requireContext(), inputView, 1)
        errorView.error = null
    }
}
