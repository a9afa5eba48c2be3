package usecases

import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.Request
import com.torritra.models.leaderboard.LeaderBoardPointRequest
import com.torritra.models.leaderboard.LeaderBoardPointsResponse
import db.LeaderBoardPointLocal
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.leaderboard.LeaderBoardPointRepository as PointsSource

/**
 * How points are earned: fetched from the server, the kept rules read offline.
 */
class LeaderBoardPointRepository(points: PointsSource, local: LeaderBoardPointLocal) {

    val dataSource = DataSource(points, local)

    class DataSource(private val points: PointsSource, private val local: LeaderBoardPointLocal) {
        fun getLeaderBoardPoints(request: Request<LeaderBoardPointRequest>): Single<CommonArrayResponse<LeaderBoardPointsResponse>> =
            points.getLeaderBoardPoints(request)

        fun getLocalPoints(): Maybe<LeaderBoardPointsResponse> = points.observePoints()

        /** Drops the kept rules before fresh ones are asked for. */
        fun clearCache() {
            local.deletePoints().subscribeOn(Schedulers.io()).subscribe({}, {})
        }
    }
}
