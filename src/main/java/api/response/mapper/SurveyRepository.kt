/*
 * Holds the ApiService for general surveys and the states a survey load reports: Loading, Success
 * with the wrapped GeneralSurveyResponse, or Failure with the Throwable.
 */
package api.response.mapper

import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.survey.GeneralSurveyResponse

/**
 * The event's general surveys.
 */
class SurveyRepository(@JvmField val apiService: ApiService) {

    sealed class SurveyResult {
        object Loading : SurveyResult()
        class Success(@JvmField val data: CommonResponse<GeneralSurveyResponse>) : SurveyResult()
        class Failure(@JvmField val exception: Throwable) : SurveyResult()
    }
}
