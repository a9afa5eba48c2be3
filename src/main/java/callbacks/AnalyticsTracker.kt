package callbacks

/**
 * Told of the item picked in a chooser sheet (a phone code, gender, option, time zone or
 * language). trackSelection is the name one sheet calls it by.
 */
interface AnalyticsTracker {
    fun onSelected(item: Any?)

    fun trackSelection(item: Any?) = onSelected(item)
}
