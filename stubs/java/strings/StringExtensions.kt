// Invented name of the Kotlin stdlib's string functions (kotlin.text.StringsKt): replace, split and
// trim. Calls ending in a mask are the stdlib's "$default" forms: bit 4 (replace) or bits 2 and 4
// (split) mean ignoreCase and limit were left at their defaults, false and 0.
package strings

object StringExtensions {

    @JvmStatic
    fun replace(s: String, oldValue: String, newValue: String, ignoreCase: Boolean, mask: Int): String =
        s.replace(oldValue, newValue, ignoreCase && mask and 4 == 0)

    @JvmStatic
    fun split(s: CharSequence, delimiters: Array<String>, ignoreCase: Boolean, limit: Int, mask: Int): List<String> =
        s.split(*delimiters, ignoreCase = ignoreCase && mask and 2 == 0, limit = if (mask and 4 == 0) limit else 0)

    @JvmStatic
    fun trimmed(s: CharSequence): CharSequence = s.trim()
}
