package data;

import api.response.mapper.LeaderBoardRepository;

import com.torritra.models.common.CommonArrayResponse;
import com.torritra.models.leaderboard.LeaderBoardPointsResponse;

import io.reactivex.functions.Function;

/** Maps the server's points rules to the leaderboard's success result, as the points screen's stream reads it. */
public final class PointsResponseMapper implements Function<CommonArrayResponse<LeaderBoardPointsResponse>, Object> {
    public static final PointsResponseMapper INSTANCE = new PointsResponseMapper();

    private PointsResponseMapper() {
    }

    @Override
    public Object apply(CommonArrayResponse<LeaderBoardPointsResponse> response) {
        return new LeaderBoardRepository.LeaderBoardResult.Success(response);
    }
}
