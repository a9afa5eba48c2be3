package db;

import androidx.room.RoomDatabase;

/**
 * The LoungeDao that AppDatabase_Impl creates; it has no query to run.
 */
public final class DescriptionFragment implements LoungeDao {
    public DescriptionFragment(RoomDatabase database) {
    }
}
