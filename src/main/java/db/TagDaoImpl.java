package db;

import androidx.room.RoomDatabase;

/**
 * The TagDao that AppDatabase_Impl creates; it has no query to run.
 */
public final class TagDaoImpl implements TagDao {
    public TagDaoImpl(RoomDatabase database) {
    }
}
