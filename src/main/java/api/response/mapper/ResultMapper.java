package api.response.mapper;

/**
 * Maps a failed user-interaction call to its Error result.
 */
public final class ResultMapper implements io.reactivex.functions.Function<Throwable, Object> {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public Object apply(Throwable throwable) {
        return new UserInteractionRepository.Result.Error(throwable);
    }
}
