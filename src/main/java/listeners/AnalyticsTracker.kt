package listeners

/**
 * One-method callbacks of a few screens, each implementer overriding the one it is handed:
 * onEvent (a people sheet's bookmark state), onItemSelected (an attachment source picker) and
 * onResult (the outcome, "SUCCESS" or "FAILED", of a login waiting on the single-device notice).
 * The option sheets (file source, conversation options) call onOptionSelected with the option's
 * name, which reaches onItemSelected unless overridden.
 */
interface AnalyticsTracker {
    fun onEvent(event: String) {}

    fun onItemSelected(item: Any?) {}

    fun onResult(result: Any?) {}

    fun onOptionSelected(option: Any?) = onItemSelected(option)
}
