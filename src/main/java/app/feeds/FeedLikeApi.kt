/*
 * All five calls are Singles. Four take a Request<FeedRequest>, while reportContest takes a
 * Request<ContestRequest> plus a type string.
 */
package app.feeds

import io.reactivex.Single
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestFeedLikesResponse
import com.torritra.models.contest.ContestRequest
import com.torritra.models.feeds.FeedLikeResponse
import com.torritra.models.feeds.FeedRequest

/**
 * Liking, disliking and reporting feed and contest posts, and who liked them.
 */
interface FeedLikeApi {
    fun likeFeed(postFeedLikeRequest: Request<FeedRequest>): Single<CommonResponse<FeedLikeResponse>>

    fun getContestFeedLikes(request: Request<FeedRequest>): Single<CommonResponse<ContestFeedLikesResponse>>

    /**
     * The type string is passed alongside the request, and the body returned is untyped.
     */
    fun reportContest(contestRequest: Request<ContestRequest>, type: String): Single<CommonResponse<Any>>

    /**
     * Feed likers come back in ContestFeedLikesResponse, the same type getContestFeedLikes emits.
     */
    fun getFeedLikes(request: Request<FeedRequest>): Single<CommonResponse<ContestFeedLikesResponse>>

    fun dislikeFeed(postFeedLikeRequest: Request<FeedRequest>): Single<CommonResponse<FeedLikeResponse>>
}
