package api.response.mapper

import com.torritra.models.common.CommonResponse
import com.torritra.models.leaderboard.LeaderBoardResponse
import db.LeaderboardDao
import app.leaderboard.LeaderBoardRepository as LeaderBoardSource

/**
 * The leaderboard under the name ViewModelProviderFactory builds its view model from, with the
 * states ViewModelStateObserver reads.
 */
open class LeaderBoardRepository2(board: LeaderBoardSource, table: LeaderboardDao) : LeaderBoardRepository(board, table) {

    sealed class Result {
        object Loading : Result()

        class Response(@JvmField val response: CommonResponse<LeaderBoardResponse>) : Result()

        class Data(@JvmField val data: LeaderBoardResponse?) : Result()

        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
