package callbacks

/**
 * A screen that picks or captures an image and uploads it once cropped. Each screen overrides the
 * upload it does; the other stays empty.
 */
interface ActivityResultHandler {
    fun uploadImage(filePath: String) {}

    fun uploadBannerImage(filePath: String) {}
}
