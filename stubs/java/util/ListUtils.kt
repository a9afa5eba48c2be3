// Invented name of the Kotlin stdlib's List.getOrNull (kotlin.collections.CollectionsKt).
package util

object ListUtils {

    @JvmStatic
    fun <T> get(list: List<T>, index: Int): T? = list.getOrNull(index)
}
