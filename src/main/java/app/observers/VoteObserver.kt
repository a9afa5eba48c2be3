package app.observers

import androidx.lifecycle.Observer

/**
 * Keeps the vote result observed while a poll tab is shown; the new counts reach the poll list
 * through the poll's socket broadcast, not through this answer.
 */
class VoteObserver private constructor() : Observer<Any?> {
    companion object {
        @JvmField
        val INSTANCE = VoteObserver()
    }

    override fun onChanged(value: Any?) {}
}
