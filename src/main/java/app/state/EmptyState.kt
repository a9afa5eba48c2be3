package app.state

/** Which empty-list state a screen is in; the likes sheet keeps one, starting at 0. */
class EmptyState(val kind: Int)
