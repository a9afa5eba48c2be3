package app.observers


import retrofit2.Callback
import retrofit2.Call
import retrofit2.Response
import callbacks.UploadCallback

import com.torritra.models.image.UrlListsItem

import okhttp3.ResponseBody
import app.observers.BaseActivity as BaseBindingActivity

class ImageDownloadCallback(
    val activity: BaseBindingActivity<*>,
    val callback: UploadCallback,
    val item: UrlListsItem
) : Callback<ResponseBody> {
    /**
     * A successful response reports success and an error status reports an error. Both paths
     * dismiss the progress dialog first.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        activity.dismissProgress()
        if (response.isSuccessful) {
            callback.onSuccess(item)
        } else {
            callback.onError("${response.code()} ${response.message()}")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        activity.dismissProgress()
        // A null message becomes the text "null".
        callback.onError(t.message.toString())
    }
}
