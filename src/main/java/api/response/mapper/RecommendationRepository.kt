package api.response.mapper

import api.ApiService
import app.db.RecommendationDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.people.RecommendationResponse

/**
 * The people recommended to the user: online from the API, offline from the Recommendation table.
 */
class RecommendationRepository(@JvmField val api: ApiService, @JvmField val recommendationRepository: RecommendationDao) {

    sealed class RecommendationMapping {
        /** The call is running. */
        object RecommendationDefaults : RecommendationMapping()
        class Success(@JvmField val value: CommonResponse<RecommendationResponse>) : RecommendationMapping()
        class Data(@JvmField val value: RecommendationResponse) : RecommendationMapping()
        class Error(@JvmField val throwable: Throwable) : RecommendationMapping()
    }
}
