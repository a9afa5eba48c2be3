/*
 * Serves leaderboard points by delegation: the total and the observed points come from the local
 * store, and the points list comes from the remote service obtained from the holder by a cast. The
 * methods share no state. Each returns the RxJava source unchanged, so threading and errors are
 * left to subscribers.
 */
package app.leaderboard

import androidx.lifecycle.ApiServiceHolder

import io.reactivex.Single
import io.reactivex.Maybe

import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.Request
import com.torritra.models.leaderboard.LeaderBoardPointRequest
import com.torritra.models.leaderboard.LeaderBoardPointsResponse

import db.LeaderBoardPointLocal
import api.ApiService

class LeaderBoardPointRepositoryImpl(
    val remote: ApiServiceHolder,
    val local: LeaderBoardPointLocal,
) : LeaderBoardPointRepository {
    override fun getTotalPoints(): Single<Int> {
        return local.getTotalPoints()
    }

    override fun getLeaderBoardPoints(request: Request<LeaderBoardPointRequest>): Single<CommonArrayResponse<LeaderBoardPointsResponse>> {
        return (remote.i as ApiService).getLeaderBoardPoints(request)
    }

    /**
     * A Maybe may complete without a value, so callers must handle the case where no points are
     * stored.
     */
    override fun observePoints(): Maybe<LeaderBoardPointsResponse> {
        return local.observePoints()
    }
}
