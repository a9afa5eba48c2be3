/*
 * A stateless function that wraps each stored recommendation response in the Data case, so offline
 * reads reach the view model in the same sealed type as online answers.
 */
package api.response.mapper;

import com.torritra.models.people.RecommendationResponse;
import io.reactivex.functions.Function;

/** The stored recommendations, as the people screen's recommendation view model takes them. */
public final class OfflineSuccessMapper implements Function<RecommendationResponse, RecommendationRepository.RecommendationMapping> {
    public static final OfflineSuccessMapper INSTANCE = new OfflineSuccessMapper();

    /**
     * Private, so INSTANCE is the only object.
     */
    private OfflineSuccessMapper() {
    }

    @Override
    public RecommendationRepository.RecommendationMapping apply(RecommendationResponse value) {
        return new RecommendationRepository.RecommendationMapping.Data(value);
    }
}
