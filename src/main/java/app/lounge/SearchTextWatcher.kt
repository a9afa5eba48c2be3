/*
 * Watches a PeopleFilterFragment's search field and, as the text changes, shows or hides its
 * empty-search view and filters its adapter.
 */
package app.lounge

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.lounge2.InterestListAdapter

internal class SearchTextWatcher(private val host: PeopleFilterFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The empty-search view is shown only while the field is empty.
        if (s!!.isEmpty()) {
            host.fragmentLayoutBinding.emptySearchView.visibility = View.VISIBLE
        } else {
            host.fragmentLayoutBinding.emptySearchView.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Every edit, including clearing the field, runs the adapter's filter again with the full
        // current text.
        host.filterAdapter!!.filter.filter(s.toString())
    }

}
