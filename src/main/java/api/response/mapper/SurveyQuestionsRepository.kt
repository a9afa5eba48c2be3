package api.response.mapper

import api.ApiService
import com.torritra.models.common.CommonResponse

/**
 * A survey's questions and the saving of its answers.
 */
class SurveyQuestionsRepository(@JvmField val api: ApiService) {

    /** The questions (Success, Error) and the saved answers (Success, Failure). */
    sealed class SurveyQuestionsResult {
        object Loading : SurveyQuestionsResult()
        class Success(@JvmField val value: CommonResponse<*>) : SurveyQuestionsResult() {
            @JvmField val response = value
        }
        class Error(@JvmField val throwable: Throwable) : SurveyQuestionsResult()
        class Failure(@JvmField val exception: Throwable) : SurveyQuestionsResult()
    }
}
