/*
 * A stateless function that wraps the server's recommendation answer, envelope included, in the
 * Success case, so it shares one sealed type with the offline Data case and the Error cases.
 */
package api.response.mapper;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.people.RecommendationResponse;
import io.reactivex.functions.Function;

/** The server's recommendations, as the recommendation view model takes them. */
public final class RemoteSuccessMapper implements Function<CommonResponse<RecommendationResponse>, RecommendationRepository.RecommendationMapping> {
    public static final RemoteSuccessMapper INSTANCE = new RemoteSuccessMapper();

    private RemoteSuccessMapper() {
    }

    @Override
    public RecommendationRepository.RecommendationMapping apply(CommonResponse<RecommendationResponse> value) {
        return new RecommendationRepository.RecommendationMapping.Success(value);
    }
}
