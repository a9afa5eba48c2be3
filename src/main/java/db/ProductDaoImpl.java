package db;

import androidx.room.RoomDatabase;

/**
 * The ProductDao that AppDatabase_Impl creates; it has no query to run.
 */
public final class ProductDaoImpl implements ProductDao {
    public ProductDaoImpl(RoomDatabase database) {
    }
}
