package callbacks

/** Told how far a file upload has got, as a percentage of the file's size. */
interface ProgressListener {
    fun onProgress(progress: Int)
}
