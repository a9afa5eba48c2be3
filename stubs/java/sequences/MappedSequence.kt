// Invented name of the Kotlin stdlib's internal TransformingSequence (Sequence.map).
package sequences

class MappedSequence<T, R>(source: Sequence<T>, transform: (T) -> R) : Sequence<R> by source.map(transform)
