/*
 * Turns each people-filter response into the Result that the filter's observer reads, so an Rx
 * chain can map it with the shared instance.
 */
package usecase;

import api.response.mapper.PeopleFilterRepository;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.people.PeopleFilterResponse;

import io.reactivex.functions.Function;

/**
 * The people directory's filter answer as its observer reads it.
 */
public final class FilterResultMapper implements Function<CommonResponse<PeopleFilterResponse>, PeopleFilterRepository.Result> {
    /**
     * Holds no state, so one shared instance serves every chain.
     */
    public static final FilterResultMapper PEOPLE_FILTER_RESULT = new FilterResultMapper();

    @Override
    public PeopleFilterRepository.Result apply(CommonResponse<PeopleFilterResponse> response) {
        return new PeopleFilterRepository.Result.Response(response);
    }
}
