package data;

import api.response.mapper.LeaderBoardRepository;

import io.reactivex.functions.Function;

/** Maps a failure of the points request to the leaderboard's failure result. */
public final class PointsErrorMapper implements Function<Throwable, Object> {
    public static final PointsErrorMapper INSTANCE = new PointsErrorMapper();

    private PointsErrorMapper() {
    }

    @Override
    public Object apply(Throwable throwable) {
        return new LeaderBoardRepository.LeaderBoardResult.Failure(throwable);
    }
}
