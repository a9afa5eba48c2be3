// Invented name of the Kotlin stdlib's string functions (kotlin.text.StringsKt): equals, startsWith,
// contains, trim, rangesDelimitedBy. Calls ending in a mask (..., false, 2) are the stdlib's "$default" forms: bit 2
// means ignoreCase was left at its default, false.
package app.util

object StringUtils {

    @JvmStatic
    fun equals(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic
    fun equalsIgnoreCase(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic
    fun isSameText(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic
    fun equalsDefault(a: String?, b: String?, ignoreCase: Boolean, mask: Int): Boolean =
        a.equals(b, ignoreCase && mask and 2 == 0)

    @JvmStatic
    fun matches(a: String?, b: String?, ignoreCase: Boolean, mask: Int): Boolean = equalsDefault(a, b, ignoreCase, mask)

    @JvmStatic
    fun matchesText(a: String?, b: String?, ignoreCase: Boolean, mask: Int): Boolean = equalsDefault(a, b, ignoreCase, mask)

    @JvmStatic
    fun validateNumeric(a: String?, b: String?, ignoreCase: Boolean, mask: Int): Boolean = equalsDefault(a, b, ignoreCase, mask)

    @JvmStatic
    fun startsWith(s: String, prefix: String, ignoreCase: Boolean, mask: Int): Boolean =
        s.startsWith(prefix, ignoreCase && mask and 2 == 0)

    @JvmStatic
    fun contains(s: CharSequence, other: CharSequence, ignoreCase: Boolean, mask: Int): Boolean =
        s.contains(other, ignoreCase && mask and 2 == 0)

    @JvmStatic
    fun containsText(s: CharSequence, other: CharSequence, ignoreCase: Boolean, mask: Int): Boolean =
        contains(s, other, ignoreCase, mask)

    @JvmStatic
    fun trim(s: CharSequence): CharSequence = s.trim()

    @JvmStatic
    fun rangesDelimitedBy(s: CharSequence, delimiters: CharArray, startIndex: Int, ignoreCase: Boolean, limit: Int, mask: Int): sequences.SplitSequence =
        sequences.SplitSequence(s, if (mask and 2 == 0) startIndex else 0, delimiters, ignoreCase && mask and 4 == 0, if (mask and 8 == 0) limit else 0)
}
