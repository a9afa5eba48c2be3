package api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The one-off upload: the file body is PUT to the signed URL that SignedUrlViewModel handed out.
 */
interface UploadFileApi {
    @PUT
    fun uploadFile(@Url url: String, @Body file: RequestBody): Call<ResponseBody>
}
