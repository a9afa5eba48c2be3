/*
 * The file list's outcomes form a sealed BriefcaseFilesResult, so a when over it needs no else:
 * Loading, Success with the wrapped response, and Error with the throwable.
 */
package app.profile2

import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.BriefcaseFileResponse

/**
 * The files in the user's briefcase.
 */
class BriefcaseFilesRepository(@JvmField val api: ApiService) {

    sealed class BriefcaseFilesResult {
        object Loading : BriefcaseFilesResult()
        class Success(@JvmField val value: CommonResponse<BriefcaseFileResponse>) : BriefcaseFilesResult()
        class Error(@JvmField val throwable: Throwable) : BriefcaseFilesResult()
    }
}
