/*
 * Converts the bytes uploaded so far into a whole percentage of the file's length for an optional
 * ProgressListener.
 */
package weldetec

import java.io.File
import callbacks.ProgressListener
import app.ui.ProgressRequestBody

class UploadProgressListener(
	private val file: File,
	private val listener: ProgressListener?
) : ProgressRequestBody.ProgressCallback {
	override fun onProgress(uploaded: Long, total: Long) {
		// Percentage of the file size written so far
		val length = file.length()
		if (length == 0L) return
		// For example, 2500 of 10000 bytes gives 25. The total argument is not used.
		val percent = (uploaded * 100 / length).toInt()
		listener?.onProgress(percent)
	}
}
