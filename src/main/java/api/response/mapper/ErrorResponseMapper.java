package api.response.mapper;

/**
 * Maps a failed general-survey call to its Failure result.
 */
public final class ErrorResponseMapper implements io.reactivex.functions.Function<Throwable, Object> {
    public static final ErrorResponseMapper GENERAL_SURVEY = new ErrorResponseMapper();

    @Override
    public Object apply(Throwable throwable) {
        return new SurveyRepository.SurveyResult.Failure(throwable);
    }
}
