// Invented name of the Kotlin stdlib's internal DelimitedRangesSequence: the ranges of a text
// between its delimiter characters, which CharSequence.split walks (StringUtils.rangesDelimitedBy).
package sequences

class SplitSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val delimiters: CharArray,
    private val ignoreCase: Boolean,
    private val limit: Int
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> {
        // The pieces split gives, turned back into the ranges they stand at.
        val ranges = ArrayList<IntRange>()
        var start = startIndex
        for (piece in input.subSequence(startIndex, input.length).split(*delimiters, ignoreCase = ignoreCase, limit = limit)) {
            ranges.add(start until start + piece.length)
            start += piece.length + 1
        }
        return ranges.iterator()
    }
}
