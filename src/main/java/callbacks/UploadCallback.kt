package callbacks

import com.torritra.models.image.UrlListsItem

/**
 * Told how a file upload to a signed URL ended: the URL entry it went to, or the failure message.
 * The upload code names it under several packages; all of them are this one.
 */
interface UploadCallback {
    fun onSuccess(urlData: UrlListsItem)

    fun onError(message: String)
}
