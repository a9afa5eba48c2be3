package callbacks

/** Told when a scrolling view starts or stops moving. */
interface ScrollStateListener {
    fun onScrollStateChanged(isScrolling: Boolean)
}
