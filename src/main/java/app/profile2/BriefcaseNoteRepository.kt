/*
 * The sealed BriefcaseNoteResult gives a note load three outcomes: the singleton Loading, Response
 * holding the wrapped notes answer, and Failure holding the exception.
 */
package app.profile2

import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.BriefcaseNoteResponse

/**
 * The notes in the user's briefcase.
 */
class BriefcaseNoteRepository(@JvmField val api: ApiService) {

    sealed class BriefcaseNoteResult {
        object Loading : BriefcaseNoteResult()
        class Response(@JvmField val response: CommonResponse<BriefcaseNoteResponse>) : BriefcaseNoteResult()
        class Failure(@JvmField val exception: Throwable) : BriefcaseNoteResult()
    }
}
