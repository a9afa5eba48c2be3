/*
 * Posts one user interaction, tagged by apiType, and reports it as an Observable of Result that
 * begins with Loading. requestInteraction is a second name for postInteraction.
 */
package api.response.mapper

import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.models.userinteraction.UserInteractionResponse
import io.reactivex.Observable

/**
 * The user's actions on sessions, rooms, lounges and notes, each named by its apiType
 * (SESSION_TAKE_NOTE, ROOM_LEAVE, LOUNGE_LEAVE...).
 */
class UserInteractionRepository(@JvmField val api: ApiService) {

    /**
     * request may be null and is passed to the service as it is. CASE_10 maps the answer and
     * CASE_9 turns an error into an item. Both outputs are then cast to Result, so any other type
     * ends the stream with a ClassCastException.
     */
    fun postInteraction(request: Request<UserInteractionRequest>?, apiType: String): Observable<Result> =
        api.postInteraction(request, apiType).toObservable()
            .map(MultiResponseMapper.CASE_10).onErrorReturn(CommonResponseMapper.CASE_9)
            .map { it as Result }
            .startWith(Result.Loading)

    fun requestInteraction(request: Request<UserInteractionRequest>?, apiType: String): Observable<Result> =
        postInteraction(request, apiType)

    /**
     * Result is abstract rather than sealed, so a when over it needs an else branch.
     */
    abstract class Result {
        object Loading : Result()
        class Success(@JvmField val data: CommonResponse<UserInteractionResponse>) : Result()
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
