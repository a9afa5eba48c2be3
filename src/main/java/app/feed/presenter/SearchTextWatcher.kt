/*
 * Debounces search input: each text change cancels the fragment's pending pollingTask, and each
 * finished edit records the time and reposts it after refreshDelay milliseconds, so a burst of
 * typing leads to one run.
 */
package app.feed.presenter

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(val fragment : FeedsFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.handler.removeCallbacks(fragment.pollingTask)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.lastUpdateTime = System.currentTimeMillis()
        fragment.handler.postDelayed(fragment.pollingTask, fragment.refreshDelay)
    }
}
