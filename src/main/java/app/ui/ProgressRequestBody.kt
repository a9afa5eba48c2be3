package app.ui

import android.content.Context
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream

/**
 * Request body that sends a file and reports the bytes written so far to a callback. Made empty,
 * then set up by initialize().
 */
class ProgressRequestBody : RequestBody() {

    /** The file being sent and its length in bytes. */
    class ProgressRequestBodyInfo(val uri: Uri, val length: Long)

    interface ProgressCallback {
        fun onProgress(bytesWritten: Long, contentLength: Long)
    }

    private var context: Context? = null
    private var info: ProgressRequestBodyInfo? = null
    private var callback: ProgressCallback? = null
    private var file: File? = null

    fun initialize(context: Context?, info: ProgressRequestBodyInfo, callback: ProgressCallback, file: File) {
        this.context = context
        this.info = info
        this.callback = callback
        this.file = file
    }

    override fun contentType(): MediaType? = null

    override fun contentLength(): Long = info?.length ?: -1L

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val buffer = ByteArray(BUFFER_SIZE)
        var written = 0L
        FileInputStream(file).use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                sink.write(buffer, 0, read)
                written += read
                callback?.onProgress(written, total)
            }
        }
    }

    companion object {
        private const val BUFFER_SIZE = 2048
    }
}
