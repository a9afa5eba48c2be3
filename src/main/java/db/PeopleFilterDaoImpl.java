package db;

import androidx.room.RoomDatabase;

/**
 * The PeopleFilterDao that AppDatabase_Impl creates; it has no query to run.
 */
public final class PeopleFilterDaoImpl implements PeopleFilterDao {
    public PeopleFilterDaoImpl(RoomDatabase database) {
    }
}
