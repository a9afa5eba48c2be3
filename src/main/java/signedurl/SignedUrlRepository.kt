package signedurl

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.image.SignedUrlRequest
import com.torritra.models.image.SignedUrlResponse
import io.reactivex.Single

/**
 * A signed URL to upload a file (an image, a video, a brochure) to before the file is used.
 */
class SignedUrlRepository(holder: ApiServiceHolder) {

    @JvmField
    val dataSource = DataSource(holder.i as ApiService)

    class DataSource(private val apiService: ApiService) {
        fun fetchSignedUrl(request: Request<SignedUrlRequest>): Single<CommonResponse<SignedUrlResponse>> =
            apiService.getSignedUrl(request)
    }

    // Not sealed: the signed-URL view model handles only the kinds its own call emits.
    abstract class SignedUrlResult {
        object Loading : SignedUrlResult()

        class Success(@JvmField val commonResponse: CommonResponse<SignedUrlResponse>) : SignedUrlResult() {
            /** The name ViewModelResultConsumer reads the response by. */
            @JvmField
            val value: CommonResponse<SignedUrlResponse> = commonResponse
        }

        class Failure(@JvmField val exception: Throwable) : SignedUrlResult()

        class Error(@JvmField val throwable: Throwable) : SignedUrlResult()
    }

    sealed class Result {
        class Success(@JvmField val response: CommonResponse<SignedUrlResponse>) : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()
    }
}
