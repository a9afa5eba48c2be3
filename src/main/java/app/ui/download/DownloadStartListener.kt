/*
 * Handles downloads started from the fragment's WebView. Without storage permission, it only
 * requests external storage read and write under owner.photoPermissionRequestCode, and this
 * download is not resumed here. With permission, data URLs are decoded and written into the public
 * Downloads folder, and blob URLs are opened in a custom tab through CommonUtils2. Every other URL
 * is queued with the system DownloadManager along with the page's cookies and user agent. The data
 * and DownloadManager paths report with a toast.
 */
package app.ui.download

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.app.ActivityCompat
import app.ui.CommonUtils2
import com.torritra.exin2022.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class DownloadStartListener(
        val owner: WebViewFragment
) : DownloadListener {

    override fun onDownloadStart(
            url: String,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
    ) {
        // chromeClient is asserted non-null, so a fragment without one throws NullPointerException
        // on any download.
        if (!owner.chromeClient!!.checkPermission(2))
            ActivityCompat.requestPermissions(
                    owner.requireActivity(),
                    arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    owner.photoPermissionRequestCode
            )
        else    // Download start.
        {
            var downloadPath = ""
            if (url.startsWith("data:")) {
                val pic: ByteArray
                val downloadFileName: String
                val direct =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                // The subtype is taken between the first '/' and the first ';' or ',', so
                // "data:image/png;base64,..." gives "png".
                val mimeType = url.substringBefore(",").substringBefore(";").substringAfter("/")

                // file name from the current time and the data URL's subtype
                downloadFileName = "${System.currentTimeMillis()}.${mimeType}"
                // Example: "data:text/plain,hi%20there" gives the subtype "plain" and a file named
                // <current millis>.plain. Since it is not Base64, the file holds the bytes of "hi
                // there".
                val file = File(direct, downloadFileName)

                try {
                    // A name whose subtype carries path segments that resolve outside the
                    // Downloads folder fails this check. The IOException goes to the catch below,
                    // which shows the error toast without writing anything.
                    if (!file.canonicalPath.startsWith(direct.canonicalPath + File.separator)) {
                        throw IOException("Invalid file name")
                    }
                    // The folder and an empty file are created before decoding, so if decoding
                    // then fails, the empty file remains.
                    if (!direct.exists()) direct.mkdirs()
                    if (!file.exists()) file.createNewFile()
                    // Everything after the first comma is decoded as Base64 when the URL header
                    // declares it, and as percent-encoded text otherwise.
                    val payload = url.substring(url.indexOf(",") + 1)
                    // Base64.decode throws IllegalArgumentException on malformed input. Turning it
                    // into IOException sends it to the same error toast.
                    pic = try {
                        if (url.substringBefore(",").endsWith(";base64", ignoreCase = true))
                            Base64.decode(payload, Base64.DEFAULT)
                        else
                            Uri.decode(payload).toByteArray()
                    } catch (e: IllegalArgumentException) {
                        throw IOException("Invalid data URL", e)
                    }
                    val outputStream: OutputStream = FileOutputStream(file)
                    // use closes the stream even when write throws.
                    outputStream.use { it.write(pic) }

                    // refresh the system gallery so we can see our downloaded file
                    MediaScannerConnection.scanFile(
                            owner.requireContext(),
                            arrayOf(file.toString()),
                            null
                    ) { _, _ -> }

                    Toast.makeText(
                            owner.requireContext(),
                            "Downloaded successfully",
                            Toast.LENGTH_LONG
                    ).show()
                } catch (e: IOException) {
                    Toast.makeText(
                            owner.requireContext(),
                            "Error in download",
                            Toast.LENGTH_LONG
                    ).show()
                }
                downloadPath = file.toString()
            } else if (url.startsWith("blob:")) {
                CommonUtils2.instance.openCustomTab(
                    owner.requireActivity(),
                        url
                )
            } else {
                // The request sends the cookies the WebView's CookieManager holds for this URL,
                // plus the WebView's user agent.
                val request = DownloadManager.Request(Uri.parse(url))
                request.setMimeType(mimetype)
                val cookie = CookieManager.getInstance().getCookie(url)
                request.addRequestHeader("cookie", cookie)
                request.addRequestHeader("User-Agent", userAgent)
                request.setDescription(owner.getString(R.string.DL_DOWNLOADING))
                // The title and the saved file name both come from guessFileName with the same
                // arguments, so they match.
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype))
                request.allowScanningByMediaScanner()
                // The system notification stays visible while downloading and after completion.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        URLUtil.guessFileName(url, contentDisposition, mimetype)
                )
                val dm =
                        owner.requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // enqueue only queues the request, so the message below appears at once, not when
                // the file arrives.
                dm.enqueue(request)
                val message: String = owner.getString(R.string.DL_DOWNLOADING)
                CommonUtils2.instance.showToastDefault(owner.requireActivity(), message, owner.requireActivity().window?.decorView as ViewGroup, 3000)
            }
        }
    }


}
