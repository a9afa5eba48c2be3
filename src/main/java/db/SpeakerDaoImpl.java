package db;

import androidx.room.RoomDatabase;

import app.db.SpeakerDataSource;

/**
 * The SpeakerDataSource that AppDatabase_Impl creates; it has no query to run.
 */
public final class SpeakerDaoImpl implements SpeakerDataSource {
    public SpeakerDaoImpl(RoomDatabase database) {
    }
}
