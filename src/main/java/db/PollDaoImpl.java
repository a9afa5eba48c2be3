/*
 * Maps each PollDao call onto a CacheRows helper with a fixed table name. Saves go to
 * CacheRows.insert, and reads go to CacheRows.newest along with the model class to rebuild. The
 * instance holds only the RoomDatabase it was built with, so every call works on that database. A
 * save and its read pair up only through the same table string, so renaming the table in one call
 * and not the other splits them apart.
 */
package db;

import androidx.room.RoomDatabase;

import com.torritra.models.dorteRex.ActionPollResponse;
import com.torritra.models.dorteRex.CreatePollResponse;
import com.torritra.models.dorteRex.GetPollResponse;
import com.torritra.models.dorteRex.SubmitVoteResponse;

import io.reactivex.Maybe;

/**
 * The poll tables: getPollList, poll, actionPoll and submitVote.
 */
public final class PollDaoImpl implements PollDao {
    private final RoomDatabase database;

    public PollDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Maybe<Long> savePollResponse(GetPollResponse response) {
        return CacheRows.insert(database, "getPollList", response);
    }

    @Override
    public Maybe<GetPollResponse> getPollResponse() {
        return CacheRows.newest(database, "getPollList", GetPollResponse.class);
    }

    @Override
    public Maybe<Long> insert(CreatePollResponse poll) {
        return CacheRows.insert(database, "poll", poll);
    }

    @Override
    public Maybe<CreatePollResponse> getPoll() {
        return CacheRows.newest(database, "poll", CreatePollResponse.class);
    }

    /**
     * actionPoll and submitVote get an insert here but no read method, so nothing in this class
     * reads those rows back.
     */
    @Override
    public Maybe<Long> save(ActionPollResponse action) {
        return CacheRows.insert(database, "actionPoll", action);
    }

    @Override
    public Maybe<Long> saveSubmitVoteResponse(SubmitVoteResponse vote) {
        return CacheRows.insert(database, "submitVote", vote);
    }
}
