/*
 * Wraps a location check answer, unchanged, in the Response case of
 * MeetingInteractionRepository.Result. MeetingStateMapper makes the Error case of the same type.
 */
package repository;

import api.response.mapper.MeetingInteractionRepository;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.meeting.CheckLocationResponse;

import io.reactivex.functions.Function;

/**
 * An answered location check as ViewModelStateObserver reads it.
 */
public final class MeetingResponseMapper implements Function<CommonResponse<CheckLocationResponse>, MeetingInteractionRepository.Result> {
    /**
     * The mapper keeps no state, so one shared instance is enough.
     */
    public static final MeetingResponseMapper INSTANCE = new MeetingResponseMapper();

    @Override
    public MeetingInteractionRepository.Result apply(CommonResponse<CheckLocationResponse> response) {
        return new MeetingInteractionRepository.Result.Response(response);
    }
}
