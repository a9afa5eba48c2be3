/*
 * Wraps a raw value in a Result according to its kind: kind 0 gives a navigation response, and any
 * other kind gives a people-filter error.
 */
package usecase;

import api.response.mapper.NavigationCallRepository;
import api.response.mapper.PeopleFilterRepository;

import com.torritra.models.common.CommonResponse;

import io.reactivex.functions.Function;

/**
 * kind 0: the navigation call's answer; kind 1: a failed people filter call.
 */
public final class ResultMapper implements Function<Object, Object> {
    /**
     * These two are the only instances, since the constructor is private.
     */
    public static final ResultMapper NAVIGATION_RESULT = new ResultMapper(0);
    public static final ResultMapper PEOPLE_FILTER_ERROR = new ResultMapper(1);

    private final int kind;

    private ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object apply(Object input) {
        if (kind == 0) {
            return new NavigationCallRepository.Result.Response((CommonResponse) input);
        }
        // Any kind but 0 reaches this line, so the input must be a Throwable or the cast throws.
        return new PeopleFilterRepository.Result.Error((Throwable) input);
    }
}
