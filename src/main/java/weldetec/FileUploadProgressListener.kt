/*
 * Turns byte counts from a ProgressRequestBody into a whole-number percentage for a
 * ProgressListener, which may be null.
 */
package weldetec

import callbacks.ProgressListener
import java.io.File
import app.ui.ProgressRequestBody

/**
 * Callback when file upload progress changes
 */
class FileUploadProgressListener(
    val file: File,
    val listener: ProgressListener?
) : ProgressRequestBody.ProgressCallback {

    override fun onProgress(bytesWritten: Long, contentLength: Long) {
        val length = file.length()
        if (length == 0L) return
        // This uses the file's size on disk, not contentLength. 512 bytes of 2048 gives 25.
        val progress = (100 * bytesWritten / length).toInt()
        listener?.onProgress(progress)
    }
}
