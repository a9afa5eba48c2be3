/*
 * Wraps each vote answer unchanged in SubmitVotePollRepository.Result.Success, for use as an Rx
 * map step.
 */
package api.response.mapper;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.dorteRex.SubmitVoteResponse;

import io.reactivex.functions.Function;

/**
 * A vote's answer as the poll screen's stream carries it.
 */
public final class VoteMapper implements Function<CommonResponse<SubmitVoteResponse>, SubmitVotePollRepository.Result> {
    /**
     * A single shared instance. The mapper has no fields, so one instance can serve any number of
     * streams.
     */
    public static final VoteMapper INSTANCE = new VoteMapper();

    @Override
    public SubmitVotePollRepository.Result apply(CommonResponse<SubmitVoteResponse> response) {
        return new SubmitVotePollRepository.Result.Success(response);
    }
}
