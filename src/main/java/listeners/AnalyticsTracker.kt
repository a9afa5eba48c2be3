package listeners

/**
 * One-method callbacks of a few screens, each implementer overriding the one it is handed:
 * onEvent (a people sheet's bookmark state), onItemSelected (an attachment source picker) and
 * onResult (the outcome, "SUCCESS" or "FAILED", of a login waiting on the single-device notice).
 */
interface AnalyticsTracker {
    fun onEvent(event: String) {}

    fun onItemSelected(item: Any?) {}

    fun onResult(result: Any?) {}
}
