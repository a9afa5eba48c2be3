/*
 * The states a download passes through form a sealed Result: the singleton Loading, Response with
 * the server's wrapped answer, and Error with the thrown failure.
 */
package app.profile2

import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.BriefcaseFileDownloadResponse

/**
 * Downloads of briefcase files and ticket invoices.
 */
class BriefcaseDownloadRepository(@JvmField val api: ApiService) {

    sealed class Result {
        object Loading : Result()
        class Response(@JvmField val response: CommonResponse<BriefcaseFileDownloadResponse>) : Result()
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
