/*
 * Backs RoomRepository with two tables, each reached through CacheRows by a fixed name. Each table
 * gets insert, a newest read that passes the model class, and count; only Rooms also gets clear.
 * Counts and the Rooms clear return Single<Integer>, while inserts and reads return Maybe.
 */
package db;

import androidx.room.RoomDatabase;

import app.db.RoomRepository;

import com.torritra.models.joinroom.JoinRoomResponse;
import com.torritra.models.roomresponse.RoomResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The RoomRepository that AppDatabase_Impl creates: the Rooms and RoomData tables.
 */
public final class RoomDaoImpl implements RoomRepository {
    private final RoomDatabase database;

    public RoomDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Maybe<Long> insertRoom(RoomResponse room) {
        return CacheRows.insert(database, "Rooms", room);
    }

    @Override
    public Maybe<RoomResponse> getRoom() {
        return CacheRows.newest(database, "Rooms", RoomResponse.class);
    }

    @Override
    public Single<Integer> getRoomCount() {
        return CacheRows.count(database, "Rooms");
    }

    @Override
    public Single<Integer> deleteRooms() {
        return CacheRows.clear(database, "Rooms");
    }

    /**
     * RoomData has no delete method here, so deleteRooms empties only Rooms and leaves the join
     * responses cached.
     */
    @Override
    public Maybe<Long> insertJoinRoom(JoinRoomResponse joinRoom) {
        return CacheRows.insert(database, "RoomData", joinRoom);
    }

    @Override
    public Maybe<JoinRoomResponse> getJoinRoom() {
        return CacheRows.newest(database, "RoomData", JoinRoomResponse.class);
    }

    @Override
    public Single<Integer> getJoinRoomCount() {
        return CacheRows.count(database, "RoomData");
    }
}
