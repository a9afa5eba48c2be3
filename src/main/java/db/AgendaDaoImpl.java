package db;

import androidx.room.RoomDatabase;

/**
 * The AgendaDao that AppDatabase_Impl creates; it has no query to run.
 */
public final class AgendaDaoImpl implements AgendaDao {
    public AgendaDaoImpl(RoomDatabase database) {
    }
}
