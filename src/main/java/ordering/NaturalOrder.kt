package ordering

import java.util.Comparator

/**
 * A comparator that orders comparable objects in their natural order.
 *
 * @see Comparable
 */
object NaturalOrder : Comparator<Comparable<Any>> {
    /**
     * Compares its two arguments for order using the natural order.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    /**
     * Returns the shared ReverseNaturalOrder object instead of wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>>
            = ReverseNaturalOrder
}
