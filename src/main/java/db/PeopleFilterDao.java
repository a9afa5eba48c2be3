package db;

import com.torritra.models.people.PeopleFilterResponse;

import io.reactivex.Maybe;

/**
 * Cached people filter options (table PeopleFilter).
 */
public interface PeopleFilterDao {
    Maybe<Long> savePeopleFilter(PeopleFilterResponse response);
}
