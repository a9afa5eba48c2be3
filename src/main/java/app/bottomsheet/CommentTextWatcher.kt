/*
 * Keeps a ScheduleMeetingDialog's submit button and remaining-character counter in step with a
 * text field. Empty text styles the button as disabled, and any other text styles it as enabled.
 */
package app.bottomsheet

import android.text.Editable
import android.text.TextWatcher
import app.ui.CommonUtils2

class CommentTextWatcher(val fragment: ScheduleMeetingDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null && editable.length == 0) CommonUtils2.instance.styleProgressButton(
            fragment.requireContext(),
            fragment.layoutBottomSheetBinding.txtSubmit,
            false
        )
        else {
            // The button is re-styled only while it is disabled, so typing into text that is
            // already non-empty does not restyle it on each keystroke.
            if (!fragment.layoutBottomSheetBinding.txtSubmit.isEnabled) CommonUtils2.instance.styleProgressButton(
                fragment.requireContext(),
                fragment.layoutBottomSheetBinding.txtSubmit,
                true
            )
        }
        // The counter shows 300 minus the length. For example, 12 characters show "288", and more
        // than 300 characters show a negative number.
        fragment.layoutBottomSheetBinding.txtCount.text =
            (300 - editable!!.length).toString()
    }
}
