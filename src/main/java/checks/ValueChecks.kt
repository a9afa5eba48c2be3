package checks

/**
 * Whether a paging value is there to use: a list or text must not be empty, anything else must not
 * be null (the next page, the items loaded so far).
 */
object ValueChecks {

    @JvmStatic
    fun isValid(value: Any?): Boolean = when (value) {
        null -> false
        is Collection<*> -> value.isNotEmpty()
        is CharSequence -> value.isNotEmpty()
        else -> true
    }
}
