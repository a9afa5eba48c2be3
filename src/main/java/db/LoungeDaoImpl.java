/*
 * Implements LoungeDao over Room by keeping only the database handle and passing each call to
 * CacheRows with a table name: Lounge for saving, reading and clearing lounges, and LoungePeople
 * for caching the people at a table.
 */
package db;

import androidx.room.RoomDatabase;

import com.torritra.models.lounge.LoungePeopleResponse;
import com.torritra.models.lounge.LoungeResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The LoungeDao that AppDatabase_Impl creates: the Lounge and LoungePeople tables.
 */
public final class LoungeDaoImpl implements LoungeDao {
    private final RoomDatabase database;

    public LoungeDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Maybe<Long> saveLounge(LoungeResponse lounge) {
        return CacheRows.insert(database, "Lounge", lounge);
    }

    @Override
    public Maybe<LoungeResponse> getLounge() {
        // Passes LoungeResponse.class so that CacheRows knows which type to build from the Lounge
        // row it reads.
        return CacheRows.newest(database, "Lounge", LoungeResponse.class);
    }

    @Override
    public Single<Integer> clearLounges() {
        return CacheRows.clear(database, "Lounge");
    }

    @Override
    public Maybe<Long> cacheLoungePeople(LoungePeopleResponse people) {
        return CacheRows.insert(database, "LoungePeople", people);
    }
}
