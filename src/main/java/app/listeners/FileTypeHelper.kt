package app.listeners

/** Adds one document type: its two extensions to the shown list and its MIME type to the picker's. */
object FileTypeHelper {
    @JvmStatic
    fun addFileType(extensions: ArrayList<String>, extension1: String, extension2: String, mimeTypes: ArrayList<String>, mimeType: String) {
        extensions.add(extension1)
        extensions.add(extension2)
        mimeTypes.add(mimeType)
    }

    @JvmStatic
    fun addFileTypes(extensions: ArrayList<String>, extension1: String, extension2: String, mimeTypes: ArrayList<String>, mimeType: String) =
        addFileType(extensions, extension1, extension2, mimeTypes, mimeType)
}
