// Invented name of the Kotlin stdlib's String.toIntOrNull (kotlin.text StringsKt), under two names.
package app.util

object IntParser {
    @JvmStatic
    fun parseIntOrNull(s: String): Int? = s.toIntOrNull()

    @JvmStatic
    fun parseInt(s: String): Int? = s.toIntOrNull()
}
