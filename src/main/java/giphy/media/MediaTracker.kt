package giphy.media

/**
 * Refreshes which media of a list are tracked as seen.
 */
interface MediaTracker {
    fun updateTracking()
}
