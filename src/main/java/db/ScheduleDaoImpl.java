package db;

import androidx.room.RoomDatabase;

/**
 * The ScheduleDao that AppDatabase_Impl creates; it has no query to run.
 */
public final class ScheduleDaoImpl implements ScheduleDao {
    public ScheduleDaoImpl(RoomDatabase database) {
    }
}
