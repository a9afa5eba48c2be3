/*
 * Implements RoomApi2: saving, reading and counting rooms go to the local RoomRepository, and room
 * creation is sent to the ApiService held by apiHolder.
 */
package app.joinroom

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import app.db.RoomRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import io.reactivex.Single
import io.reactivex.Maybe

class RoomRepositoryImpl(
    val apiHolder: ApiServiceHolder,
    val repository: RoomRepository
) : RoomApi2 {

    override fun saveRoom(room: RoomResponse): Maybe<Long> {
        return repository.insertRoom(room)
    }

    override fun getRoom(): Maybe<RoomResponse?> {
        return repository.getRoom()
    }

    override fun getCount(): Single<Int> {
        return repository.getRoomCount()
    }

    /**
     * The holder must contain an ApiService, or the cast throws. The created room is not saved
     * here; callers pass it to saveRoom.
     */
    override fun createRoom(request: Request<RoomRequest>): Single<CommonResponse<RoomResponse>> =
        (apiHolder.i as ApiService).createRoom(request)

}
