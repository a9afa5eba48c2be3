package data;

import api.response.mapper.LeaderBoardRepository;

import io.reactivex.functions.Function;

/** Maps a failure of reading the kept points to the leaderboard's failure result. */
public final class CachedPointsErrorMapper implements Function<Throwable, Object> {
    public static final CachedPointsErrorMapper INSTANCE = new CachedPointsErrorMapper();

    private CachedPointsErrorMapper() {
    }

    @Override
    public Object apply(Throwable throwable) {
        return new LeaderBoardRepository.LeaderBoardResult.Failure(throwable);
    }
}
