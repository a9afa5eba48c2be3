/*
 * Runs the interests grid's adapter filter with the search text after each edit.
 */
package app.profile

import android.text.Editable
import android.text.TextWatcher
import app.lounge2.IndustryAdapter

class InterestSearchWatcher : TextWatcher {

    private val _interestsFragment : InterestsFragment

    constructor(interestsFragment: InterestsFragment) {
        this._interestsFragment = interestsFragment
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Assumes rvInterests already holds an IndustryAdapter; it is set in onViewCreated before this
     * watcher is added, and any other adapter makes the cast throw.
     */
    override fun afterTextChanged(s: Editable?) {
        (_interestsFragment.binding.rvInterests.adapter as IndustryAdapter).filter.filter(s.toString())
    }
}
