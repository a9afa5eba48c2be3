package db;

import com.torritra.models.statecall.StateCallResponse;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The StateCall table's DAO (AppDatabase's getStateCallDao): the state call kept per event,
 * read when the app starts offline.
 */
public interface StateCallDao {
    Single<Integer> clearStateCall();

    Maybe<Long> cacheStateCall(StateCallResponse response);

    Maybe<StateCallResponse> getStateCall(int eventId);
}
