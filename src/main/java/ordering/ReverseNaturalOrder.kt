package ordering

import java.util.Comparator

/**
 * A comparator that orders comparable objects in their reverse natural order.
 *
 * @see Comparable
 */
object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    /**
     * Compares its two arguments for reverse natural order.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        // The arguments are swapped, so larger values sort first.
        return b.compareTo(a)
    }

    /**
     * Returns the shared NaturalOrder object, so reversing twice gives natural order again.
     */
    override fun reversed(): Comparator<Comparable<Any>>
            = NaturalOrder
}
