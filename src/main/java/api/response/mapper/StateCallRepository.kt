/*
 * Builds the state call stream for an event. Online, it sends the request through ApiService.
 * Offline, it reads the event's stored StateCallResponse from StateCallDao by eventId. Both
 * branches begin with Loading and turn a failure into an item rather than a stream error.
 */
package api.response.mapper

import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.statecall.StateCallRequest
import com.torritra.models.statecall.StateCallResponse
import db.StateCallDao
import io.reactivex.Observable
import repository.ProfileResultMapper

/**
 * The state call: online from the API, offline from the StateCall table of the event.
 */
class StateCallRepository(
    @JvmField val api: ApiService,
    @JvmField val stateCallRepository: StateCallDao
) {

    /**
     * eventId is read only on the offline branch and request only on the online one.
     */
    fun load(isOnline: Boolean, eventId: Int, request: Request<StateCallRequest>): Observable<StateCallResult> =
        if (isOnline) {
            // CASE_6 and ProfileResultMapper.instance10 are shared mappers whose outputs are cast
            // to StateCallResult. A mapper returning another type ends the stream with a
            // ClassCastException.
            api.stateCall(request).toObservable()
                .map(CommonResponseMapper.CASE_6)
                .onErrorReturn(ProfileResultMapper.instance10)
                .map { it as StateCallResult }
                .startWith(StateCallResult.Loading)
        } else {
            stateCallRepository.getStateCall(eventId).toObservable()
                .map<StateCallResult> { StateCallResult.Data(it) }
                .onErrorReturn { StateCallResult.Error(it) }
                .startWith(StateCallResult.Loading)
        }

    sealed class StateCallResult {
        object Loading : StateCallResult()
        class Success(@JvmField val value: CommonResponse<StateCallResponse>) : StateCallResult()
        class Data(@JvmField val value: StateCallResponse) : StateCallResult()
        class Error(@JvmField val throwable: Throwable) : StateCallResult()
    }
}
