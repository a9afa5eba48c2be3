package analytics

/** Told of a tracked event by name, or handed a value to pass on. Both do nothing unless overridden. */
interface AnalyticsTracker {
    fun track(event: String) {}

    fun accept(t: Any?) {}
}
