package db;

import androidx.room.RoomDatabase;

/**
 * The CustomToast that AppDatabase_Impl creates; it has no query to run.
 */
public final class CoverImageClickListener implements CustomToast {
    public CoverImageClickListener(RoomDatabase database) {
    }
}
