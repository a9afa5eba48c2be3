/*
 * Drives the user search on the new-chat screen from text changes. Text longer than two characters
 * resets paging, stores the query and schedules a debounced load 500 ms later. Clearing the field
 * resets the same state and calls loadUsers at once. Text of one or two characters changes
 * nothing.
 */
package app.bottomsheet2

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import app.bottomsheet.ViewActionRunnable

class SearchTextWatcher(
    private val newChatFragment: NewChatFragment
) : TextWatcher {
    /**
     * Each watcher has its own handler, so removeCallbacksAndMessages(null) below clears only the
     * runnables this watcher posted.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val searchValue = s.toString()

        if (searchValue.isNotEmpty()) {
            // The length must exceed 2, so "ab" does nothing and "abc" schedules a search.
            if (s?.toString()?.length!! > 2) {
                newChatFragment.updateSearchIcon(true)

                // debounce logic
                newChatFragment.searchInput = s.toString()
                newChatFragment.isRefreshing = true
                newChatFragment.currentPage = 0
                newChatFragment.lastPage = 0
                // Every change longer than two characters posts its own runnable. Runnables posted
                // earlier are cancelled first.
                handler.removeCallbacksAndMessages(null)
                val action = ViewActionRunnable(newChatFragment)
                handler.postDelayed(action, 500L)
            }

        } else {
            newChatFragment.updateSearchIcon(false)
            newChatFragment.searchInput = ""
            newChatFragment.isRefreshing = true
            newChatFragment.currentPage = 0
            newChatFragment.lastPage = 0
            newChatFragment.loadUsers()
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
