/*
 * Lazily splits input into the ranges between the matches that finder reports, starting at start.
 * Each step calls finder, yields the text before the match and resumes after it, until finder
 * returns null or limit is reached. The last range then covers the rest of the input.
 */
package app.util

class RegexMatchSequence(
    val input: CharSequence,
    val start: Int,
    val limit: Int,
    val finder: Function2<CharSequence, Int, Pair<Int, Int>?>,
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        // -1 means the next item is not computed yet, 0 means the sequence is exhausted, and 1
        // means nextItem is ready.
        var nextState: Int = -1

        var currentStartIndex: Int = start.coerceIn(0, input.length)

        var nextSearchIndex: Int = currentStartIndex

        var nextItem: IntRange? = null

        var counter: Int = 0

        private fun calcNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // counter grows only when limit is positive, so with limit 2 the second range is
                // the whole rest of the input; limit 0 or less means no cap.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    // finder returns the index and length of the next match at or after
                    // nextSearchIndex. For "a,b" with a comma finder, (1,1) yields 0..0, then null
                    // yields 2..2.
                    val match = finder(input, nextSearchIndex)
                    if (match == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        nextItem = currentStartIndex until index
                        currentStartIndex = index + length
                        // After an empty match the search moves one character ahead, so finder is
                        // not asked for the same position again and the loop ends.
                        nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                    }
                }

                nextState = 1
            }
        }

        override fun next(): IntRange {
            // hasNext and next share this lazy step, so calling hasNext repeatedly does not skip
            // items.
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
