package db;

import androidx.room.RoomDatabase;

/**
 * The ProductDao that AppDatabase_Impl creates; it has no query to run.
 */
public final class ItemListFragment implements ProductDao {
    public ItemListFragment(RoomDatabase database) {
    }
}
