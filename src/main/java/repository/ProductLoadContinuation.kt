package repository

/**
 * The failure ProfileResultMapper's kind 8 wraps a Throwable in.
 */
class ProductLoadContinuation(@JvmField val throwable: Throwable)
