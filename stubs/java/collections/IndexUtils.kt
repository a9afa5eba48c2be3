// Invented name of the Kotlin stdlib's kotlin.collections.CollectionsKt: throwIndexOverflow, which
// an indexed loop calls when its index passes Int.MAX_VALUE.
package collections

object IndexUtils {
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
