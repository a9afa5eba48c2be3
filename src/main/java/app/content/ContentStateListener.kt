package app.content

/**
 * Told what a player's stream request came to: an empty state means there is no content to show,
 * any other state is an error.
 */
interface ContentStateListener {
    fun onContentStateChanged(visibility: String)

    /** The same report under the name the response handlers use. */
    fun onResult(state: String) = onContentStateChanged(state)
}
