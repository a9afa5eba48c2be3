package db

import com.torritra.models.leaderboard.LeaderBoardResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Cached leaderboard (table Leaderboard). getRank stores a response and gives its row id.
 */
interface LeaderboardDao {
    fun getCount(): Single<Int>

    fun getRank(leaderBoardResponse: LeaderBoardResponse): Maybe<Long>

    fun observeLeaderBoard(): Maybe<LeaderBoardResponse>

    fun deleteAll(): Single<Int>
}
