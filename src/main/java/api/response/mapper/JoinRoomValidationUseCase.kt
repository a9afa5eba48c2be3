/*
 * Sends one room-join check to the server through validate and reports it with
 * JoinRoomValidationResult. validate returns the service's Single unchanged, adding no scheduler,
 * retry or error mapping.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.JoinRoomValidationResponse
import io.reactivex.Single

/**
 * Checks whether a room may be joined, with its code when it has one.
 */
class JoinRoomValidationUseCase(holder: ApiServiceHolder) {

    /**
     * Cast at construction; throws ClassCastException if the holder's value is not an ApiService.
     */
    @JvmField
    val apiService = holder.i as ApiService

    fun validate(request: Request<JoinRoomRequest>): Single<CommonResponse<JoinRoomValidationResponse>> =
        apiService.validateRoomJoin(request)

    sealed class JoinRoomValidationResult {
        object Loading : JoinRoomValidationResult()

        class Success(@JvmField val value: CommonResponse<JoinRoomValidationResponse>) : JoinRoomValidationResult()

        class Error(@JvmField val throwable: Throwable) : JoinRoomValidationResult()

        // Holds the same field as Error, so a reader must match both.
        class Failure(@JvmField val throwable: Throwable) : JoinRoomValidationResult()
    }
}
