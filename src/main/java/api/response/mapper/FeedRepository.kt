/*
 * Exposes the feed service directly (apiService) and through DataSource, which pairs a server page
 * fetch with the posts kept by the FeedDao. Every other member is a sealed result hierarchy that a
 * view model or handler posts to its observer. Those from FeedsResult to LikeUpdateResult each
 * have Loading, a Success holding the server answer and a case holding the thrown error; the later
 * ones hold only some of these cases. Several share a payload type, so the class posted, not the
 * data, tells a reader which call it reports on.
 */
package api.response.mapper

import androidx.lifecycle.ApiServiceHolder
import api.ApiService
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestCommentResponse
import com.torritra.models.feeds.CommentResponse
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.feeds.FeedItem
import com.torritra.models.feeds.FeedLikeResponse
import com.torritra.models.feeds.FeedReportResponse
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedResponse
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.InterestsResponse
import com.torritra.models.feeds.LikesResponse
import com.torritra.models.feeds.UserResponseVo
import com.torritra.models.feeds.VoteResponse
import db.FeedDao
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The feed: pages of posts (the posts kept in the feedsItem table are the saved feed), a post
 * and its comments, likes, votes, hashtags and interests.
 */
open class FeedRepository(holder: ApiServiceHolder, feeds: FeedDao) {

    /**
     * Cast once at construction, throwing ClassCastException if the holder's value is not an
     * ApiService; dataSource's initializer reads it, so it must stay declared first.
     */
    @JvmField
    val apiService = holder.i as ApiService

    @JvmField
    val dataSource = DataSource(apiService, feeds)

    /**
     * Holds nothing beyond its two collaborators: a fetched page is not written into the DAO, and
     * a fetch does not read it.
     */
    class DataSource(private val apiService: ApiService, private val feeds: FeedDao) {
        fun getFeeds(request: Request<FeedRequest>): Single<CommonResponse<FeedResponse>> = apiService.fetchFeeds(request)

        // Generic types are erased, so the cast checks only that the DAO returned a Maybe; a wrong
        // element type would surface as ClassCastException only where an item is read as
        // FeedsItem.
        @Suppress("UNCHECKED_CAST")
        fun getSavedFeeds(): Maybe<List<FeedsItem?>> = feeds.feeds() as Maybe<List<FeedsItem?>>
    }

    /** A page of the feed, as its list consumer reads it. */
    sealed class FeedsResult {
        object Loading : FeedsResult()

        /**
         * Same payload as FeedResponseResult.Success and FeedResult.Success.
         */
        class Success(@JvmField val data: CommonResponse<FeedResponse>) : FeedsResult()

        class Failure(@JvmField val throwable: Throwable) : FeedsResult()
    }

    /** The kept feed posts. */
    sealed class SavedFeedsResult {
        object Loading : SavedFeedsResult()

        /**
         * Takes non-null items while getSavedFeeds yields List<FeedsItem?>, so nulls must be
         * dropped, for example with filterNotNull, before wrapping.
         */
        class Success(@JvmField val data: List<FeedsItem>) : SavedFeedsResult()

        class Failure(@JvmField val throwable: Throwable) : SavedFeedsResult()
    }

    /** A page of the feed as one answer (FeedUpdateHandler). */
    sealed class FeedResponseResult {
        object Loading : FeedResponseResult()

        class Success(@JvmField val data: CommonResponse<FeedResponse>) : FeedResponseResult()

        class Failure(@JvmField val throwable: Throwable) : FeedResponseResult()
    }

    /** Who liked a post (FeedEventHandler 1). */
    sealed class LikeResult {
        object Loading : LikeResult()

        class Success(@JvmField val data: CommonResponse<LikesResponse>) : LikeResult()

        class Failure(@JvmField val throwable: Throwable) : LikeResult()
    }

    /** A post's comments (FeedEventHandler 2). */
    sealed class CommentResult {
        object Loading : CommentResult()

        class Success(@JvmField val data: CommonResponse<CommentResponse>) : CommentResult()

        class Failure(@JvmField val throwable: Throwable) : CommentResult()
    }

    /** The interests to filter the feed by (FeedEventHandler 4). */
    sealed class InterestsResult {
        object Loading : InterestsResult()

        class Success(@JvmField val data: CommonResponse<InterestsResponse>) : InterestsResult()

        class Failure(@JvmField val throwable: Throwable) : InterestsResult()
    }

    /** A contest entry's comments or replies (FeedViewModel.handleState). */
    sealed class FeedState {
        object Loading : FeedState()

        /**
         * Holds ContestCommentResponse, not the feed's CommentResponse that CommentResult uses.
         */
        class Success(@JvmField val data: CommonResponse<ContestCommentResponse>) : FeedState()

        class Error(@JvmField val throwable: Throwable) : FeedState()
    }

    /** A post changed (FeedRequestHandler 0). */
    sealed class FeedsItemUpdateResult {
        object Loading : FeedsItemUpdateResult()

        /**
         * Same payload as PinResult.Success.
         */
        class Success(@JvmField val data: CommonResponse<FeedsItem>) : FeedsItemUpdateResult()

        class Failure(@JvmField val throwable: Throwable) : FeedsItemUpdateResult()
    }

    /** The hashtags (FeedRequestHandler 1). */
    sealed class InterestTagsResult {
        object Loading : InterestTagsResult()

        /**
         * The tags come as bare strings in an array answer, unlike the single-object answers
         * around it.
         */
        class Success(@JvmField val data: CommonArrayResponse<String>) : InterestTagsResult()

        class Failure(@JvmField val throwable: Throwable) : InterestTagsResult()
    }

    /** A vote on a post's poll (FeedRequestHandler 3). */
    sealed class VoteResult {
        object Loading : VoteResult()

        class Success(@JvmField val data: CommonResponse<VoteResponse>) : VoteResult()

        class Failure(@JvmField val throwable: Throwable) : VoteResult()
    }

    /** The people who liked a post (FeedRequestHandler 4). */
    sealed class UsersResult {
        object Loading : UsersResult()

        /**
         * An array of users, where LikeResult.Success holds one LikesResponse object.
         */
        class Success(@JvmField val data: CommonArrayResponse<UserResponseVo>) : UsersResult()

        class Failure(@JvmField val throwable: Throwable) : UsersResult()
    }

    /** A like taken back (FeedStateHandler 0). */
    sealed class UnlikeResult {
        object Loading : UnlikeResult()

        /**
         * Same FeedLikeResponse as LikeUpdateResult and FeedLikeResult, so only the class posted
         * tells an unlike from a like.
         */
        class Success(@JvmField val data: CommonResponse<FeedLikeResponse>) : UnlikeResult()

        class Failure(@JvmField val throwable: Throwable) : UnlikeResult()
    }

    /** A post opened (FeedStateHandler 1). */
    sealed class FeedItemResult {
        object Loading : FeedItemResult()

        class Success(@JvmField val data: CommonResponse<FeedItem>) : FeedItemResult()

        class Failure(@JvmField val throwable: Throwable) : FeedItemResult()
    }

    /** A comment posted, changed or deleted (FeedStateHandler 2 and 4). */
    sealed class CommentItemResult {
        object Loading : CommentItemResult()

        class Success(@JvmField val data: CommonResponse<CommentsItem>) : CommentItemResult()

        class Failure(@JvmField val throwable: Throwable) : CommentItemResult()
    }

    /** A like (FeedStateHandler 3). */
    sealed class LikeUpdateResult {
        object Loading : LikeUpdateResult()

        class Success(@JvmField val data: CommonResponse<FeedLikeResponse>) : LikeUpdateResult()

        class Failure(@JvmField val throwable: Throwable) : LikeUpdateResult()
    }

    sealed class FeedLikesState {
        /**
         * Start is this hierarchy's only case, so a when over it needs one branch.
         */
        object Start : FeedLikesState()
    }

    sealed class ResultState {
        object Loading : ResultState()
    }

    /**
     * Error and Failure hold the same field, so a reader must match both; only the class tells
     * them apart.
     */
    sealed class Result {
        object Loading : Result()

        class Error(@JvmField val throwable: Throwable) : Result()

        class Failure(@JvmField val throwable: Throwable) : Result()
    }

    sealed class ReportResult {
        /**
         * Same shape as FeedReportResult.Success.
         */
        class Success(@JvmField val response: CommonResponse<FeedReportResponse>) : ReportResult()
    }

    sealed class ListResult {
        /**
         * An array answer of posts, where FeedListResult.Success holds a bare List.
         */
        class Success(@JvmField val response: CommonArrayResponse<FeedsItem>) : ListResult()
    }

    sealed class PinResult {
        class Success(@JvmField val response: CommonResponse<FeedsItem>) : PinResult()
    }

    sealed class FeedListResult {
        class Success(@JvmField val data: List<FeedsItem>) : FeedListResult()

        class Failure(@JvmField val throwable: Throwable) : FeedListResult()
    }

    sealed class FeedReportResult {
        class Success(@JvmField val response: CommonResponse<FeedReportResponse>) : FeedReportResult()
    }

    sealed class FeedDeleteResult {
        /**
         * The payload is typed Any, so a reader can rely only on the answer's wrapper unless it
         * casts what it takes out.
         */
        class Success(@JvmField val response: CommonResponse<Any>) : FeedDeleteResult()

        class Failure(@JvmField val throwable: Throwable) : FeedDeleteResult()
    }

    sealed class FeedLikeResult {
        class Success(@JvmField val response: CommonResponse<FeedLikeResponse>) : FeedLikeResult()
    }

    sealed class FeedSaveResult {
        /**
         * Payload typed Any, as in FeedDeleteResult.
         */
        class Success(@JvmField val response: CommonResponse<Any>) : FeedSaveResult()

        class Failure(@JvmField val throwable: Throwable) : FeedSaveResult()
    }

    sealed class FeedResult {
        class Success(@JvmField val response: CommonResponse<FeedResponse>) : FeedResult()

        class Failure(@JvmField val throwable: Throwable) : FeedResult()
    }

    sealed class FeedFetchResult {
        class Failure(@JvmField val throwable: Throwable) : FeedFetchResult()
    }

    sealed class FeedCommentResult {
        class Failure(@JvmField val throwable: Throwable) : FeedCommentResult()
    }

    sealed class FeedHideResult {
        class Failure(@JvmField val throwable: Throwable) : FeedHideResult()
    }
}
