package app.eventlist.listeners

import androidx.lifecycle.Observer

/**
 * One shared observer the people and search screens register on their loading and error
 * LiveData so those stay observed while the screen shows; it holds no screen and changes nothing.
 * LiveData adds it once per owner however often it is registered.
 */
class RecommendationLoadingObserver private constructor() : Observer<Any?> {
    override fun onChanged(value: Any?) {}

    companion object {
        @JvmField
        val INSTANCE = RecommendationLoadingObserver()

        val instance: RecommendationLoadingObserver
            get() = INSTANCE

        val errorObserver: RecommendationLoadingObserver
            get() = INSTANCE
    }
}
