/*
 * Implements PeopleFilterDao over Room by passing each saved filter response to CacheRows together
 * with the PeopleFilter table name.
 */
package db;

import androidx.room.RoomDatabase;

import com.torritra.models.people.PeopleFilterResponse;

import io.reactivex.Maybe;

/**
 * The PeopleFilterDao that AppDatabase_Impl creates: the PeopleFilter table.
 */
public final class PeopleFilterDaoImpl implements PeopleFilterDao {
    private final RoomDatabase database;

    public PeopleFilterDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Maybe<Long> savePeopleFilter(PeopleFilterResponse response) {
        // The Maybe<Long> returned by CacheRows.insert is passed on unchanged.
        return CacheRows.insert(database, "PeopleFilter", response);
    }
}
