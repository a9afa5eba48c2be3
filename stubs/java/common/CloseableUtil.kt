// Invented name of the Kotlin stdlib's kotlin.collections.CollectionsKt.throwIndexOverflow, which
// an indexed loop over a collection calls when its index passes Int.MAX_VALUE.
package common

object CloseableUtil {
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
