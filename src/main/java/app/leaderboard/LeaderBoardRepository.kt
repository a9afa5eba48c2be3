package app.leaderboard

import io.reactivex.Single
import io.reactivex.Maybe
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.leaderboard.LeaderBoardRequest
import com.torritra.models.leaderboard.LeaderBoardResponse

/**
 * The leaderboard: fetched from the server; the kept board gives the rank and count.
 */
interface LeaderBoardRepository {
    fun getLeaderBoard(request: Request<LeaderBoardRequest>): Single<CommonResponse<LeaderBoardResponse>>

    fun observeLeaderBoard(): Maybe<LeaderBoardResponse>

    fun getRank(leaderBoardResponse: LeaderBoardResponse): Maybe<Long>

    fun getCount(): Single<Int>
}
