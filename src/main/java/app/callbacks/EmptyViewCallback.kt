package app.callbacks

/** Told when a list the meetings adapter shows has become empty. */
interface EmptyViewCallback {
    fun onCallback()
}
