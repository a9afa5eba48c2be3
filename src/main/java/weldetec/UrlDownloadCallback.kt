package weldetec

import callbacks.UploadCallback
import com.torritra.models.image.UrlListsItem
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Any HTTP response, error codes included, is reported as success. Only transport failures reach
 * onError.
 */
class UrlDownloadCallback(private val listener: UploadCallback, private val urlItem: UrlListsItem) : Callback<ResponseBody>
{
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>)
    {
        listener.onSuccess(urlItem)
    }
    override fun onFailure(call: Call<ResponseBody>, t: Throwable)
    {
        listener.onError(t.message.toString())
    }
}
