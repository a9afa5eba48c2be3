/*
 * Backs SpeakerDataSource with the Speaker table through CacheRows. insertSpeakers writes a
 * SpeakerResponse, and getSpeakers asks CacheRows.newest for one, passing the class to rebuild.
 * Both calls use the same table string, and that string is what ties a save to later reads.
 */
package db;

import androidx.room.RoomDatabase;

import app.db.SpeakerDataSource;

import com.torritra.models.speakers.SpeakerResponse;

import io.reactivex.Maybe;

/**
 * The SpeakerDataSource that AppDatabase_Impl creates: the Speaker table.
 */
public final class SpeakerDaoImpl implements SpeakerDataSource {
    private final RoomDatabase database;

    public SpeakerDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Maybe<Long> insertSpeakers(SpeakerResponse speakers) {
        return CacheRows.insert(database, "Speaker", speakers);
    }

    @Override
    public Maybe<SpeakerResponse> getSpeakers() {
        return CacheRows.newest(database, "Speaker", SpeakerResponse.class);
    }
}
