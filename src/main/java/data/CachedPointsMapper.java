package data;

import api.response.mapper.LeaderBoardRepository;

import com.torritra.models.leaderboard.LeaderBoardPointsResponse;

import io.reactivex.functions.Function;

/** Maps the kept points rules to the leaderboard's success result, as the points screen's stream reads it. */
public final class CachedPointsMapper implements Function<LeaderBoardPointsResponse, Object> {
    public static final CachedPointsMapper INSTANCE = new CachedPointsMapper();

    private CachedPointsMapper() {
    }

    @Override
    public Object apply(LeaderBoardPointsResponse response) {
        return new LeaderBoardRepository.LeaderBoardResult.Success(response);
    }
}
