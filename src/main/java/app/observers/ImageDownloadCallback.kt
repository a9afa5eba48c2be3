package app.observers


import retrofit2.Callback as ApiCallback
import retrofit2.Call as ApiRequest
import retrofit2.Response as ApiResponse
import callbacks.UploadCallback

import com.torritra.models.image.UrlListsItem

import okhttp3.ResponseBody
import app.observers.BaseActivity as BaseBindingActivity

class ImageDownloadCallback(
    val activity: BaseBindingActivity<*>,
    val callback: UploadCallback,
    val item: UrlListsItem
) : ApiCallback<ResponseBody> {
    /**
     * The response is not inspected, so reaching onResponse alone reports success. Both paths
     * dismiss the progress dialog first.
     */
    override fun onResponse(call: ApiRequest<ResponseBody>, response: ApiResponse<ResponseBody>) {
        activity.dismissProgress()
        callback.onSuccess(item)
    }

    override fun onFailure(call: ApiRequest<ResponseBody>, t: Throwable) {
        activity.dismissProgress()
        // A null message becomes the text "null".
        callback.onError(t.message.toString())
    }
}
