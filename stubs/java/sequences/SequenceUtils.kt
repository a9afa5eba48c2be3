// Invented name of the Kotlin stdlib's sequence functions (kotlin.sequences.SequencesKt): toList.
package sequences

object SequenceUtils {
    @JvmStatic
    fun <T> toList(sequence: Sequence<T>): List<T> = sequence.toList()
}
