/*
 * Implements JoinRoomApi by splitting the work: saving, reading and counting join-room data go to
 * the local RoomRepository, while both join calls go to the ApiService held by apiHolder.
 */
package app.joinroom

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import app.db.RoomRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.JoinRoomResponse
import io.reactivex.Single
import io.reactivex.Maybe

class JoinRoomRepositoryImpl(
    val repository: RoomRepository,
    val apiHolder: ApiServiceHolder
) : JoinRoomApi {

    override fun saveJoinRoom(joinRoom: JoinRoomResponse): Maybe<Long> {
        return repository.insertJoinRoom(joinRoom)
    }

    override fun getJoinRoomFlow(): Maybe<JoinRoomResponse?> {
        return repository.getJoinRoom()
    }

    /**
     * The holder must contain an ApiService when this runs, or the cast throws. The response is
     * returned as is, and nothing is stored; callers use saveJoinRoom for that.
     */
    override fun joinRoom(request: Request<JoinRoomRequest>): Single<CommonResponse<JoinRoomResponse>> =
        (apiHolder.i as ApiService).joinRoom(request)

    /**
     * Takes the same request type as joinRoom but calls a separate ApiService endpoint.
     */
    override fun joinRoomSecondary(request: Request<JoinRoomRequest>): Single<CommonResponse<JoinRoomResponse>> =
        (apiHolder.i as ApiService).joinRoomSecondary(request)

    override fun getRoomCount(): Single<Int> {
        return repository.getJoinRoomCount()
    }

}
