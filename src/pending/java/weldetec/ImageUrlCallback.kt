package weldetec

import callbacks.UploadCallback
import com.torritra.models.image.UrlListsItem
import network.ApiCallback
import network.ApiRequest
import network.ApiResponse
import okhttp3.ResponseBody

class ImageUrlCallback(
    val listener: UploadCallback,
    val item: UrlListsItem
) : ApiCallback<ResponseBody> {
    /**
     * The response body is not read; success reports the item this callback was built with.
     */
    override fun onResponse(
        call: ApiRequest<ResponseBody>,
        response: ApiResponse<ResponseBody>
    ) {
        listener.onSuccess(item)
    }

    override fun onFailure(
        call: ApiRequest<ResponseBody>,
        t: Throwable
    ) {
        // A null message is passed on as the text "null".
        listener.onError(t.message.toString())
    }

}
