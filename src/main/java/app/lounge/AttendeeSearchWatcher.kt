package app.lounge

import android.text.Editable
import android.text.TextWatcher

/** Reloads a session's attendees from the first page for the text typed in the search box. */
class AttendeeSearchWatcher(private val fragment: LoungeChatFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.page = 1
        fragment.currentPage = 1
        fragment.loadAttendees(search = s.toString())
    }
}
