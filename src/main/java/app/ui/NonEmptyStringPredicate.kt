/*
 * Singleton function object that is true for strings with at least one character.
 */
package app.ui

object NonEmptyStringPredicate : (String) -> Boolean {
    val instance: (String) -> Boolean = { s -> s.isNotEmpty() }

    override fun invoke(s: String): Boolean = instance(s)
}
