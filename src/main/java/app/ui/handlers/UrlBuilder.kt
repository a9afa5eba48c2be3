package app.ui.handlers

/** Joins a URL's parts (base, path, file name) onto the given builder and returns the whole. */
object UrlBuilder {
    @JvmStatic
    fun buildUrl(builder: StringBuilder, base: String?, path: String?, name: String?): String {
        builder.append(base)
        builder.append(path)
        builder.append(name)
        return builder.toString()
    }
}
