package app.ui

object NonEmptyStringPredicate {
    /**
     * True for any non-empty string, including whitespace-only ones like " ".
     */
    val instance: (String) -> Boolean = { s -> s.isNotEmpty() }
}
