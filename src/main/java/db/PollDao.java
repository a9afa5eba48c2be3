package db;

import com.torritra.models.dorteRex.ActionPollResponse;
import com.torritra.models.dorteRex.CreatePollResponse;
import com.torritra.models.dorteRex.GetPollResponse;
import com.torritra.models.dorteRex.SubmitVoteResponse;

import io.reactivex.Maybe;

/**
 * Cached polls: the poll list (table getPollList), the poll created last (poll), the last host
 * action (actionPoll) and the last vote (submitVote).
 */
public interface PollDao {
    Maybe<Long> savePollResponse(GetPollResponse response);

    Maybe<GetPollResponse> getPollResponse();

    Maybe<Long> insert(CreatePollResponse poll);

    Maybe<CreatePollResponse> getPoll();

    Maybe<Long> save(ActionPollResponse action);

    Maybe<Long> saveSubmitVoteResponse(SubmitVoteResponse vote);
}
