package api.response.mapper;

import io.reactivex.functions.Function;

/** A failed read of the stored recommendations, as the recommendation view model takes it. */
public final class OfflineErrorMapper implements Function<Throwable, RecommendationRepository.RecommendationMapping> {
    public static final OfflineErrorMapper INSTANCE = new OfflineErrorMapper();

    private OfflineErrorMapper() {
    }

    @Override
    public RecommendationRepository.RecommendationMapping apply(Throwable value) {
        return new RecommendationRepository.RecommendationMapping.Error(value);
    }
}
