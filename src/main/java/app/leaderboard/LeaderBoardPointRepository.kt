package app.leaderboard

import io.reactivex.Single
import io.reactivex.Maybe
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.Request
import com.torritra.models.leaderboard.LeaderBoardPointRequest
import com.torritra.models.leaderboard.LeaderBoardPointsResponse

/**
 * How points are earned: fetched from the server and kept in the Leaderboardpoint table.
 */
interface LeaderBoardPointRepository {
    fun getTotalPoints(): Single<Int>

    fun getLeaderBoardPoints(request: Request<LeaderBoardPointRequest>): Single<CommonArrayResponse<LeaderBoardPointsResponse>>

    fun observePoints(): Maybe<LeaderBoardPointsResponse>
}
