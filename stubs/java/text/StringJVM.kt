// Invented name of the Kotlin stdlib's kotlin.text.StringsKt (StringsJVM.kt): replace. A call
// ending in a mask is the stdlib's "$default" form: bit 4 means ignoreCase was left at false.
package text

object StringJVM {
    @JvmStatic
    fun replace(s: String, oldValue: String, newValue: String, ignoreCase: Boolean, mask: Int): String =
        s.replace(oldValue, newValue, ignoreCase && mask and 4 == 0)
}
