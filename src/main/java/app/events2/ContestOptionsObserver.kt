package app.events2

import androidx.lifecycle.Observer

/**
 * Observer that takes a result and does nothing with it, for streams a screen must observe but
 * whose values it does not show.
 */
object ContestOptionsObserver : Observer<Any?> {
    val attendeeErrorObserver: ContestOptionsObserver get() = this
    val instance: ContestOptionsObserver get() = this

    override fun onChanged(value: Any?) {
    }
}
