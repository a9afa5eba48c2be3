package api.response.mapper;

import io.reactivex.functions.Function;

/** A failed recommendation call, as the recommendation view model takes it. */
public final class RemoteErrorMapper implements Function<Throwable, RecommendationRepository.RecommendationMapping> {
    public static final RemoteErrorMapper INSTANCE = new RemoteErrorMapper();

    private RemoteErrorMapper() {
    }

    @Override
    public RecommendationRepository.RecommendationMapping apply(Throwable value) {
        return new RecommendationRepository.RecommendationMapping.Error(value);
    }
}
