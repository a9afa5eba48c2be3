package api.response.mapper

import api.ApiService
import app.db.RecommendationDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.people.RecommendationRequest
import com.torritra.models.people.RecommendationResponse

/**
 * The people recommended to the user: online from the API, offline from the Recommendation table.
 */
class RecommendationRepository(@JvmField val api: ApiService, @JvmField val recommendationRepository: RecommendationDao) {

    /** The name the people screen reads the repository's sources through. */
    val dataManager: RecommendationRepository get() = this

    fun recommendationDao(): RecommendationDao = recommendationRepository

    /** Called before each fetch; nothing needs preparing. */
    fun prepareRequest() {
    }

    fun fetchRecommendations(request: Request<RecommendationRequest>) = api.fetchRecommendations(request)

    sealed class RecommendationMapping {
        /** The call is running. */
        object RecommendationDefaults : RecommendationMapping()
        class Success(@JvmField val value: CommonResponse<RecommendationResponse>) : RecommendationMapping()
        class Data(@JvmField val value: RecommendationResponse) : RecommendationMapping()
        class Error(@JvmField val throwable: Throwable) : RecommendationMapping()
    }
}
