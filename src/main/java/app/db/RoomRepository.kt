package app.db

import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.roomresponse.RoomResponse
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Cached lounge rooms (table Rooms) and the room joined last (table RoomData).
 */
interface RoomRepository {
    fun insertRoom(room: RoomResponse): Maybe<Long>

    fun getRoom(): Maybe<RoomResponse?>

    fun getRoomCount(): Single<Int>

    fun deleteRooms(): Single<Int>

    fun insertJoinRoom(joinRoom: JoinRoomResponse): Maybe<Long>

    fun getJoinRoom(): Maybe<JoinRoomResponse?>

    fun getJoinRoomCount(): Single<Int>
}
