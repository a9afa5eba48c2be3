package api.response.mapper;

import io.reactivex.functions.Function;

/**
 * A failed offline call, made in place of a vote when there is no connection.
 */
public final class OfflineVoteErrorHandler implements Function<Throwable, SubmitVotePollRepository.Result> {
    public static final OfflineVoteErrorHandler INSTANCE = new OfflineVoteErrorHandler();

    @Override
    public SubmitVotePollRepository.Result apply(Throwable throwable) {
        return new SubmitVotePollRepository.Result.Failure(throwable);
    }
}
