// Invented name of the Kotlin stdlib's kotlin.collections.CollectionsKt: arrayListOf, which the
// happening-now request fills its filter lists with.
package util

object CloseableUtil {
    @JvmStatic
    fun parseIds(vararg elements: String): ArrayList<String> = arrayListOf(*elements)
}
