/*
 * Wraps any Throwable in Result.Error, the failure side of what MeetingResponseMapper produces.
 */
package repository;

import api.response.mapper.MeetingInteractionRepository;

import io.reactivex.functions.Function;

/**
 * A failed location check as ViewModelStateObserver reads it.
 */
public final class MeetingStateMapper implements Function<Throwable, MeetingInteractionRepository.Result> {
    /**
     * It keeps no state, so this one instance can be shared across streams.
     */
    public static final MeetingStateMapper INSTANCE = new MeetingStateMapper();

    @Override
    public MeetingInteractionRepository.Result apply(Throwable throwable) {
        return new MeetingInteractionRepository.Result.Error(throwable);
    }
}
