/*
 * Turns upload byte counts into a whole percentage for an optional ProgressListener.
 */
package app.observers

import java.io.File

import callbacks.ProgressListener

import app.ui.ProgressRequestBody

class DownloadProgressListener constructor(
    val file: File,
    val listener: ProgressListener?
) : ProgressRequestBody.ProgressCallback {
    override fun onProgress(bytesSent: Long, totalBytes: Long) {
        // Percentage of the file sent so far.
        val length = file.length()
        if (length == 0L) return
        // Divides by the file's length, skipping zero; for example, 512 of 2048 bytes gives 51200
        // / 2048 = 25.
        val progress = ((bytesSent * 100) / length).toInt()

        listener?.onProgress(progress)
    }
}
