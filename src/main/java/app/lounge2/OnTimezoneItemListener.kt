package app.lounge2

/**
 * Count callback of the time zone list's filter. The sheet's own search has no empty state to
 * switch, so the count is not used.
 */
object OnTimezoneItemListener : (Int) -> Unit {
    override fun invoke(count: Int) {
    }
}
