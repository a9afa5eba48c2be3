package app.listeners

/** Told the reason the user typed when cancelling a meeting. */
interface CancelReasonListener {
    fun onReasonAdded(reason: String)
}
