/*
 * Runs a user filter when the search text is edited: after each non-empty edit it builds an
 * EngageUserFilter over the fragment's analyticsRepository and filters by the current text.
 */
package weldetec

import android.text.Editable
import android.text.TextWatcher
import app.adapter.ExhibitorEngageAdapter

class SearchTextWatcher(private val fragment: WeldeTecAnalyticsFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // Clearing the field starts no filter run, and a null repository also skips filtering.
        if (editable != null && editable.isNotEmpty()) {
            if (fragment.analyticsRepository != null) {
                ExhibitorEngageAdapter.EngageUserFilter(fragment.analyticsRepository!!).filter(editable.toString())
            }
        }
    }
}
