/*
 * Implements FeedLikeApi by forwarding each call to the ApiService obtained by casting holder.i on
 * every call. The RxJava Single comes back unchanged, with no subscription, threading or error
 * mapping added here, so callers choose schedulers and handle failures. If holder.i is not an
 * ApiService, the cast throws ClassCastException when the method runs.
 */
package app.feeds

import androidx.lifecycle.ApiServiceHolder
import io.reactivex.Single
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestFeedLikesResponse
import com.torritra.models.contest.ContestRequest
import com.torritra.models.feeds.FeedLikeResponse
import com.torritra.models.feeds.FeedRequest
import api.ApiService

class FeedLikeRepository(private val holder : ApiServiceHolder) : FeedLikeApi {
    override fun likeFeed(postFeedLikeRequest: Request<FeedRequest>): Single<CommonResponse<FeedLikeResponse>> {
        return (holder.i as ApiService).likeFeed(postFeedLikeRequest)
    }

    override fun getContestFeedLikes(request: Request<FeedRequest>): Single<CommonResponse<ContestFeedLikesResponse>> {
        return (holder.i as ApiService).getContestFeedLikes(request)
    }

    override fun reportContest(
        contestRequest: Request<ContestRequest>,
        type: String
    ): Single<CommonResponse<Any>> {
        // A type of "report", in any letter case such as "REPORT", goes to reportContest. Any
        // other string, including an empty one, sends the same request to submitContestAction.
        return if (type.equals("report", ignoreCase = true))
            (holder.i as ApiService).reportContest(contestRequest)
        else
            (holder.i as ApiService).submitContestAction(contestRequest)
    }

    override fun getFeedLikes(request: Request<FeedRequest>): Single<CommonResponse<ContestFeedLikesResponse>> {
        return (holder.i as ApiService).getFeedLikes(request)
    }

    override fun dislikeFeed(postFeedLikeRequest: Request<FeedRequest>): Single<CommonResponse<FeedLikeResponse>> {
        return (holder.i as ApiService).dislikeFeed(postFeedLikeRequest)
    }
}
