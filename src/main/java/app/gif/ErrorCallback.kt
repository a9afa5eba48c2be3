package app.gif

/**
 * Receives a response, or the error that took its place.
 */
interface ErrorCallback<T> {
    fun onError(result: T?, e: Throwable?)
}
