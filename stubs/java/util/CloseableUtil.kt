// Invented name of the Kotlin stdlib's arrayListOf(vararg) (kotlin.collections.CollectionsKt).
package util

object CloseableUtil {

    @JvmStatic
    fun <T> parseIds(vararg elements: T): ArrayList<T> = arrayListOf(*elements)
}
