package db;

import androidx.room.RoomDatabase;

/**
 * The ProfileFragment that AppDatabase_Impl creates; it has no query to run.
 */
public final class ActivityProgressCallback implements ProfileFragment {
    public ActivityProgressCallback(RoomDatabase database) {
    }
}
