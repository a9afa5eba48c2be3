package android.support.v4.media

/**
 * App helper that R8 outlined into this package: starts a StringBuilder with [text].
 */
object StringBuilderFactory {

    @JvmStatic
    fun startingWith(text: String): StringBuilder {
        return StringBuilder().append(text)
    }
}
