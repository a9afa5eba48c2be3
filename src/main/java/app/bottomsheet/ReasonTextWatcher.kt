package app.bottomsheet

import android.text.Editable
import android.text.TextWatcher

/** Restyles the report sheet's submit button as the free-text reason is typed. */
class ReasonTextWatcher(private val sheet: AttendeeReportSheet) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        sheet.updateSubmitState()
    }
}
