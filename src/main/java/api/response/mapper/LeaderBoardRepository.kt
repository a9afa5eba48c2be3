package api.response.mapper

import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.common.Success as ResponseSuccess
import com.torritra.models.leaderboard.LeaderBoardPointsResponse
import com.torritra.models.leaderboard.LeaderBoardRequest
import com.torritra.models.leaderboard.LeaderBoardResponse
import db.LeaderboardDao
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.leaderboard.LeaderBoardRepository as LeaderBoardSource

/**
 * The leaderboard: fetched from the server and kept in the Leaderboard table for offline reading.
 */
open class LeaderBoardRepository(board: LeaderBoardSource, table: LeaderboardDao) {

    @JvmField
    val dataSource = DataSource(board, table)

    /** The kept board is written through the same data source. */
    @JvmField
    val dao = dataSource

    class DataSource(private val board: LeaderBoardSource, private val table: LeaderboardDao) {
        /** Drops the kept board before a fresh one is asked for. */
        fun clear() {
            table.deleteAll().subscribeOn(Schedulers.io()).subscribe({}, {})
        }

        fun fetchLeaderBoard(request: Request<LeaderBoardRequest>): Single<CommonResponse<LeaderBoardResponse>> =
            board.getLeaderBoard(request).flatMap { response ->
                val data = response.success?.data
                if (data == null) Single.just(response)
                else saveLeaderBoard(data).defaultIfEmpty(0L).toSingle().map { response }
            }

        /** The kept board, in the shape of a fetched answer. */
        fun fetchLeaderBoardFromDB(): Maybe<CommonResponse<LeaderBoardResponse>> =
            board.observeLeaderBoard().map { CommonResponse(ResponseSuccess(it), null, null) }

        fun saveLeaderBoard(response: LeaderBoardResponse): Maybe<Long> = board.getRank(response)
    }

    // Not sealed: the leaderboard view model handles only the kinds its own calls emit.
    /** The board (commonResponse) or the points rules (response), as their observers read them. */
    abstract class LeaderBoardResult {
        object Loading : LeaderBoardResult()

        class Success private constructor(
            @JvmField val commonResponse: CommonResponse<LeaderBoardResponse>?,
            @JvmField val points: Any?
        ) : LeaderBoardResult() {
            constructor(response: CommonResponse<LeaderBoardResponse>) : this(response, null)

            constructor(points: CommonArrayResponse<LeaderBoardPointsResponse>) : this(null, points)

            constructor(point: LeaderBoardPointsResponse) : this(null, point)
        }

        class Response(@JvmField val response: CommonArrayResponse<LeaderBoardPointsResponse>) : LeaderBoardResult()

        class Failure(@JvmField val exception: Throwable) : LeaderBoardResult()

        class Error(@JvmField val throwable: Throwable) : LeaderBoardResult()
    }

    sealed class Result {
        object Loading : Result()

        class Success(@JvmField val response: CommonResponse<Any>) : Result()
    }
}
