/*
 * Gives the upvoter list from the server via getVoteList and the kept copy via getCachedVoteList.
 * Nothing here saves a fetched list into the DAO. Result and QnAVoteResult hold a load's progress,
 * answer or failure.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.GetQnAVoteListResponse
import com.torritra.models.dorteRex.QnARequest
import db.QnaDao
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Who upvoted a question; the last list is kept in the qnaVote table for offline reading.
 */
open class GetQnAVoteRepository(holder: ApiServiceHolder, @JvmField val dao: QnaDao) {

    @JvmField
    val apiService = holder.i as ApiService

    /**
     * moduleType may be null and is forwarded unchanged.
     */
    fun getVoteList(request: Request<QnARequest>, moduleType: String?): Single<CommonResponse<GetQnAVoteListResponse>> =
        apiService.getQnAVoteList(request, moduleType)

    /**
     * A Maybe: readers must handle completion with no value as well as a kept list.
     */
    fun getCachedVoteList(): Maybe<GetQnAVoteListResponse> = dao.getVoteList()

    sealed class Result {
        object Loading : Result()

        class Response(@JvmField val response: CommonResponse<GetQnAVoteListResponse>) : Result()

        // The payload without its wrapper, and it may be null.
        class Data(@JvmField val data: GetQnAVoteListResponse?) : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()

        // Carries nothing; a reader learns only that the load did not succeed.
        object Pending : Result()
    }

    sealed class QnAVoteResult {
        class Success(@JvmField val response: CommonResponse<GetQnAVoteListResponse>) : QnAVoteResult()

        class Failure(@JvmField val throwable: Throwable) : QnAVoteResult()
    }
}
