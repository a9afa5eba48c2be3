package util

/**
 * App helper that R8 outlined under this name: starts a StringBuilder with [url] followed by
 * [param], for the caller to append the parameter's value.
 */
object UrlHelper {

    @JvmStatic
    fun addParam(url: String, param: String): StringBuilder {
        return StringBuilder().append(url).append(param)
    }
}
