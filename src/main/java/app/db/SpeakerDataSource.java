package app.db;

import com.torritra.models.speakers.SpeakerResponse;

import io.reactivex.Maybe;

/**
 * Cached speakers (table Speaker): the newest list fetched, read when the list opens offline.
 */
public interface SpeakerDataSource {
    Maybe<Long> insertSpeakers(SpeakerResponse speakers);

    Maybe<SpeakerResponse> getSpeakers();
}
