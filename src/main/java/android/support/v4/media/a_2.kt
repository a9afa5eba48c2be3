package android.support.v4.media

/**
 * App helper that R8 outlined into this package: starts a StringBuilder with [text].
 */
object a_2 {

    @JvmStatic
    fun a(text: String): StringBuilder {
        return StringBuilder().append(text)
    }
}
