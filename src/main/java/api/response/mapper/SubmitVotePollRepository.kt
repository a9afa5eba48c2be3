package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.SubmitVoteResponse
import db.PollDao

/**
 * An attendee votes on a poll (ApiService.submitVote); the last vote is kept in the submitVote
 * table.
 */
class SubmitVotePollRepository(holder: ApiServiceHolder, @JvmField val cache: PollDao) {

    @JvmField
    val apiService = holder.i as ApiService

    /** A vote as StateObserver reads it. */
    sealed class SubmitVoteResult {
        object Loading : SubmitVoteResult()

        class Response(@JvmField val response: CommonResponse<SubmitVoteResponse>) : SubmitVoteResult()

        class Success(@JvmField val response: SubmitVoteResponse?) : SubmitVoteResult()

        object Completed : SubmitVoteResult()
    }

    /** A vote as the poll screen's stream carries it. */
    sealed class Result {
        object Loading : Result()

        class Success(@JvmField val response: CommonResponse<SubmitVoteResponse>) : Result()

        /** The answer of the offline call made when there is no connection. */
        class Offline(@JvmField val response: CommonResponse<Any>) : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()
    }
}
