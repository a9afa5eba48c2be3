package db;

import androidx.room.RoomDatabase;

/**
 * The ChatAdapter that AppDatabase_Impl creates; it has no query to run.
 */
public final class ChatDaoImpl implements ChatAdapter {
    public ChatDaoImpl(RoomDatabase database) {
    }
}
