package db;

import androidx.room.RoomDatabase;

/**
 * The VideoPlayerHolder that AppDatabase_Impl creates; it has no query to run.
 */
public final class VideoPlayerDaoImpl implements VideoPlayerHolder {
    public VideoPlayerDaoImpl(RoomDatabase database) {
    }
}
