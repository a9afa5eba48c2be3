package filter

/** Told that the user confirmed deleting a product or video in Exhibitor Central. */
interface FilterFragment {
    fun onDeleteConfirmed(confirmed: Boolean)
}
