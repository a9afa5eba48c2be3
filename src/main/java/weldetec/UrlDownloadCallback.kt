/*
 * Adapts a Retrofit call's result to UploadCallback. On success it hands back the UrlListsItem it
 * was built with, so the listener knows which item finished.
 */
package weldetec

import callbacks.UploadCallback
import com.torritra.models.image.UrlListsItem
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A successful HTTP response is reported as success; error codes and transport failures reach
 * onError.
 */
class UrlDownloadCallback(private val listener: UploadCallback, private val urlItem: UrlListsItem) : Callback<ResponseBody>
{
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>)
    {
        if (response.isSuccessful) {
            listener.onSuccess(urlItem)
        } else {
            // Error text joins the status code and message, for example "404 Not Found".
            listener.onError("${response.code()} ${response.message()}")
        }
    }
    override fun onFailure(call: Call<ResponseBody>, t: Throwable)
    {
        // A Throwable without a message is reported as the string "null".
        listener.onError(t.message.toString())
    }
}
