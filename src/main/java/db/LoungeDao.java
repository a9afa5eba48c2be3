package db;

import com.torritra.models.lounge.LoungePeopleResponse;
import com.torritra.models.lounge.LoungeResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Cached lounge: its tables (table Lounge) and the people at a table (LoungePeople).
 */
public interface LoungeDao {
    Maybe<Long> saveLounge(LoungeResponse lounge);

    Maybe<LoungeResponse> getLounge();

    Single<Integer> clearLounges();

    Maybe<Long> cacheLoungePeople(LoungePeopleResponse people);
}
