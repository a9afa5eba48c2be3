package app.joinroom

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import app.db.RoomRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.JoinRoomResponse
import io.reactivex.Single as ApiCall
import io.reactivex.Maybe as ApiResult

/**
 * Saved rooms are read and written through repository; the join calls go over the network through
 * the ApiService in apiHolder.
 */
class JoinRoomRepositoryImpl(
    val repository: RoomRepository,
    val apiHolder: ApiServiceHolder
) : JoinRoomApi {

    override fun saveJoinRoom(joinRoom: JoinRoomResponse): ApiResult<Long> {
        return repository.insertJoinRoom(joinRoom)
    }

    override fun getJoinRoomFlow(): ApiResult<JoinRoomResponse?> {
        return repository.getJoinRoom()
    }

    /**
     * The cast to ApiService happens on every call, so apiHolder.i must hold an ApiService by
     * then.
     */
    override fun joinRoom(request: Request<JoinRoomRequest>): ApiCall<CommonResponse<JoinRoomResponse>> =
        (apiHolder.i as ApiService).joinRoom(request)

    override fun joinRoomSecondary(request: Request<JoinRoomRequest>): ApiCall<CommonResponse<JoinRoomResponse>> =
        (apiHolder.i as ApiService).joinRoomSecondary(request)

    override fun getRoomCount(): ApiCall<Int> {
        return repository.getJoinRoomCount()
    }

}
