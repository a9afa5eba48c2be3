package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import app.joinroom.RoomApi2
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.db.RoomRepository as RoomDao

/**
 * The room list (kept in the Rooms table for offline reading) and a room's participants.
 */
class RoomRepository(holder: ApiServiceHolder, private val rooms: RoomApi2, private val dao: RoomDao) {

    @JvmField
    val apiService = holder.i as ApiService

    fun getLocalRooms(): Maybe<RoomResponse?> = rooms.getRoom()

    /** Drops the kept rooms before a fresh list is asked for. */
    fun clearRooms() {
        dao.deleteRooms().subscribeOn(Schedulers.io()).subscribe()
    }

    fun fetchRooms(request: Request<RoomRequest>): Single<CommonResponse<RoomResponse>> = rooms.createRoom(request)

    fun saveRooms(response: RoomResponse): Maybe<Long> = rooms.saveRoom(response)

    /** Joining a room as the shared observers read it. */
    sealed class JoinRoomResult {
        object Loading : JoinRoomResult()

        class Response(@JvmField val response: CommonResponse<JoinRoomResponse>) : JoinRoomResult()

        class Success(@JvmField val response: CommonResponse<JoinRoomResponse>) : JoinRoomResult()

        class Failure(@JvmField val exception: Throwable) : JoinRoomResult()

        class Error(@JvmField val throwable: Throwable) : JoinRoomResult()
    }

    sealed class Result {
        class Error(@JvmField val throwable: Throwable) : Result()
    }
}
