/*
 * Wraps a raw CommonResponse in SurveyRepository's Success and returns it as Object, so callers
 * cast; GENERAL_SURVEY holds no state and can be shared.
 */
package api.response.mapper;

import com.torritra.models.common.CommonResponse;

/**
 * Maps the general-survey list to its Success result.
 */
public final class ResponseMapper implements io.reactivex.functions.Function<CommonResponse, Object> {
    public static final ResponseMapper GENERAL_SURVEY = new ResponseMapper();

    @Override
    public Object apply(CommonResponse response) {
        return new SurveyRepository.SurveyResult.Success(response);
    }
}
