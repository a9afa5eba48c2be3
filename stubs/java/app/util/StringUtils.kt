// Invented name of the Kotlin stdlib's private rangesDelimitedBy (kotlin.text.StringsKt), which Java cannot
// call: the ranges of a text between its delimiter characters, which CharSequence.split walks. A call ending
// in a mask is the stdlib's "$default" form; the bits read here (2: startIndex, 4: ignoreCase, 8: limit) only
// pick the values the one call passes anyway.
package app.util

object StringUtils {

    @JvmStatic
    fun rangesDelimitedBy(s: CharSequence, delimiters: CharArray, startIndex: Int, ignoreCase: Boolean, limit: Int, mask: Int): sequences.SplitSequence =
        sequences.SplitSequence(s, if (mask and 2 == 0) startIndex else 0, delimiters, ignoreCase && mask and 4 == 0, if (mask and 8 == 0) limit else 0)
}
