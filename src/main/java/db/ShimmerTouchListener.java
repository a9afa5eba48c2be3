package db;

import androidx.room.RoomDatabase;

/**
 * The BaseFragment3 that AppDatabase_Impl creates; it has no query to run.
 */
public final class ShimmerTouchListener implements BaseFragment3 {
    public ShimmerTouchListener(RoomDatabase database) {
    }
}
