/*
 * Turns a Retrofit ResponseBody callback into UploadCallback calls for one UrlListsItem. A
 * successful response reports that item, and any other outcome reports error text.
 */
package weldetec

import com.torritra.models.image.UrlListsItem
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import callbacks.UploadCallback

class ImageUploadCallback(
	private val target: UploadCallback,
	private val urlItem: UrlListsItem
) : Callback<ResponseBody> {
	override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
			if (response.isSuccessful) {
				target.onSuccess(urlItem)
			} else {
				// For example, a 404 reply yields "404 Not Found" when the server sends that
				// reason phrase.
				target.onError(response.code().toString() + " " + response.message())
			}
	}

	override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
			// A throwable without a message produces the text "null".
			target.onError(t.message.toString())
	}
}
