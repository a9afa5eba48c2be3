package app.joinroom

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import io.reactivex.Single
import io.reactivex.Maybe

/**
 * The room list: created or fetched through the server and kept in the Rooms table.
 */
interface RoomApi2 {
    fun saveRoom(room: RoomResponse): Maybe<Long>

    fun getRoom(): Maybe<RoomResponse?>

    fun getCount(): Single<Int>

    fun createRoom(request: Request<RoomRequest>): Single<CommonResponse<RoomResponse>>
}
