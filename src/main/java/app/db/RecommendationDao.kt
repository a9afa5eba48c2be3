package app.db

import com.torritra.models.people.RecommendationResponse
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Cached people recommendations (table Recommendation), read when the people list opens offline.
 */
interface RecommendationDao {
    fun getRecommendations(): Observable<RecommendationResponse>

    fun cacheRecommendations(response: RecommendationResponse): Maybe<Long>
}
