package app.joinroom

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.JoinRoomResponse
import io.reactivex.Single
import io.reactivex.Maybe

/**
 * Joining a room (as host or as a secondary participant); the room joined last is kept in the RoomData table.
 */
interface JoinRoomApi {
    fun saveJoinRoom(joinRoom: JoinRoomResponse): Maybe<Long>

    fun getJoinRoomFlow(): Maybe<JoinRoomResponse?>

    fun joinRoom(request: Request<JoinRoomRequest>): Single<CommonResponse<JoinRoomResponse>>

    fun joinRoomSecondary(request: Request<JoinRoomRequest>): Single<CommonResponse<JoinRoomResponse>>

    fun getRoomCount(): Single<Int>
}
