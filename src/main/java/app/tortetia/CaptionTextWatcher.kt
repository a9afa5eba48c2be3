/*
 * Only afterTextChanged acts; the other two callbacks are left empty.
 */
package app.tortetia

import android.text.Editable
import android.text.TextWatcher

/** Re-checks an entry's caption as it is typed (CreateContestFragment.resetSearch). */
class CaptionTextWatcher(private val fragment: CreateContestFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Passes the whole current text each time, with a null Editable becoming the empty string.
        fragment.resetSearch(s?.toString() ?: "")
    }
}
