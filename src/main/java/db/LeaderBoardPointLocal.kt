/*
 * Exposes the cached point rules as RxJava sources for counting rows, reading the latest row and
 * clearing the table.
 */
package db

import com.torritra.models.leaderboard.LeaderBoardPointsResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Cached leaderboard point rules (table Leaderboardpoint).
 */
interface LeaderBoardPointLocal {
    fun getTotalPoints(): Single<Int>

    fun observePoints(): Maybe<LeaderBoardPointsResponse>

    fun deletePoints(): Single<Int>
}
