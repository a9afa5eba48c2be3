package db;

import androidx.room.RoomDatabase;

/**
 * The ActivityFileCallback that AppDatabase_Impl creates; it has no query to run.
 */
public final class ActivityFileDaoImpl implements ActivityFileCallback {
    public ActivityFileDaoImpl(RoomDatabase database) {
    }
}
