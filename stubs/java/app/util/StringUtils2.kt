// Invented name of the Kotlin stdlib's string functions (kotlin.text.StringsKt): contains and trim
// (also called normalize). A trailing mask 2 means ignoreCase was left at its default, false.
package app.util

object StringUtils2 {

    @JvmStatic
    fun contains(s: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = s.contains(other, ignoreCase)

    @JvmStatic
    fun contains(s: CharSequence, other: CharSequence, ignoreCase: Boolean, mask: Int): Boolean =
        s.contains(other, ignoreCase && mask and 2 == 0)

    @JvmStatic
    fun trim(s: CharSequence): CharSequence = s.trim()

    @JvmStatic
    fun normalize(s: CharSequence): CharSequence = s.trim()
}
