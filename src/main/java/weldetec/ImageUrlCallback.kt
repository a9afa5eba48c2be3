/*
 * Reports the outcome of a Retrofit call for one UrlListsItem to an UploadCallback, handing back
 * the same item on success.
 */
package weldetec

import callbacks.UploadCallback
import com.torritra.models.image.UrlListsItem
import retrofit2.Callback
import retrofit2.Call
import retrofit2.Response
import okhttp3.ResponseBody

class ImageUrlCallback(
    val listener: UploadCallback,
    val item: UrlListsItem
) : Callback<ResponseBody> {
    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        if (response.isSuccessful) {
            listener.onSuccess(item)
        } else {
            // A non-2xx reply becomes a message such as "403 Forbidden".
            listener.onError("${response.code()} ${response.message()}")
        }
    }

    override fun onFailure(
        call: Call<ResponseBody>,
        t: Throwable
    ) {
        // Network or parsing failures end here. A Throwable with no message is passed on as the
        // text "null".
        listener.onError(t.message.toString())
    }

}
