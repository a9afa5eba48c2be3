/*
 * Splits leaderboard access: the leaderboard itself is requested from the remote service, while
 * the stored board, the rank for a given response and the row count come from the local DAO. Each
 * call returns the underlying Single or Maybe without caching or error handling.
 */
package app.leaderboard

import androidx.lifecycle.ApiServiceHolder

import io.reactivex.Single
import io.reactivex.Maybe

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.leaderboard.LeaderBoardRequest
import com.torritra.models.leaderboard.LeaderBoardResponse

import db.LeaderboardDao as LeaderBoardLocal
import api.ApiService

class LeaderBoardRepositoryImpl(
    val remote: ApiServiceHolder,
    val local: LeaderBoardLocal,
) : LeaderBoardRepository {
    override fun getLeaderBoard(request: Request<LeaderBoardRequest>): Single<CommonResponse<LeaderBoardResponse>> {
        return (remote.i as ApiService).getLeaderBoard(request)
    }

    override fun observeLeaderBoard(): Maybe<LeaderBoardResponse> {
        return local.observeLeaderBoard()
    }

    /**
     * Like observeLeaderBoard, this returns a Maybe, so subscribers must handle completion with no
     * rank.
     */
    override fun getRank(leaderBoardResponse: LeaderBoardResponse): Maybe<Long> {
        return local.getRank(leaderBoardResponse)
    }

    override fun getCount(): Single<Int> {
        return local.getCount()
    }
}
