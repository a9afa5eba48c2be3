package api.response.mapper;

import io.reactivex.functions.Function;

/**
 * A failed vote as the poll screen's stream carries it.
 */
public final class VoteErrorHandler implements Function<Throwable, SubmitVotePollRepository.Result> {
    public static final VoteErrorHandler INSTANCE = new VoteErrorHandler();

    @Override
    public SubmitVotePollRepository.Result apply(Throwable throwable) {
        return new SubmitVotePollRepository.Result.Failure(throwable);
    }
}
