package db;

import androidx.room.RoomDatabase;

/**
 * The CoverImageDeleteListener that AppDatabase_Impl creates; it has no query to run.
 */
public final class CoverImageDeleteDaoImpl implements CoverImageDeleteListener {
    public CoverImageDeleteDaoImpl(RoomDatabase database) {
    }
}
