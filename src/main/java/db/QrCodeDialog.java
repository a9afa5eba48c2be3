package db;

import androidx.room.RoomDatabase;

/**
 * The CountdownThread that AppDatabase_Impl creates; it has no query to run.
 */
public final class QrCodeDialog implements CountdownThread {
    public QrCodeDialog(RoomDatabase database) {
    }
}
