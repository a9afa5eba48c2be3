package api.response.mapper;

import com.torritra.models.common.CommonResponse;

import io.reactivex.functions.Function;

/**
 * The offline call's answer, made in place of a vote when there is no connection.
 */
public final class OfflineVoteMapper implements Function<CommonResponse<Object>, SubmitVotePollRepository.Result> {
    public static final OfflineVoteMapper INSTANCE = new OfflineVoteMapper();

    @Override
    public SubmitVotePollRepository.Result apply(CommonResponse<Object> response) {
        return new SubmitVotePollRepository.Result.Offline(response);
    }
}
