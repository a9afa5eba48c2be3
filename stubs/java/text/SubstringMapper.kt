// Invented name of the Kotlin stdlib's lambda in CharSequence.split: a range of the text to its
// substring.
package text

class SubstringMapper(private val input: CharSequence) : (IntRange) -> String {
    override fun invoke(range: IntRange): String = input.substring(range)
}
