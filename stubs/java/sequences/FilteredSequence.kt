// Invented name of the Kotlin stdlib's internal FilteringSequence (Sequence.filter, or filterNot
// when sendWhen is false).
package sequences

class FilteredSequence<T>(source: Sequence<T>, sendWhen: Boolean, predicate: (T) -> Boolean) :
    Sequence<T> by (if (sendWhen) source.filter(predicate) else source.filterNot(predicate))
