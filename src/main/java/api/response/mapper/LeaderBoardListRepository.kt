package api.response.mapper

/**
 * Results of the shared mappers' leaderboard-list variant.
 */
class LeaderBoardListRepository {
    sealed class LeaderBoardListResult {
        class Success(@JvmField val response: Any?) : LeaderBoardListResult()
        class Failure(@JvmField val throwable: Throwable) : LeaderBoardListResult()
    }
}
