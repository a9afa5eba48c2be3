/*
 * Serves feed data from the network and from local storage. Nearly every method casts apiWrapper.i
 * to ApiService and returns that call's Single unchanged. No mapping, threading or error handling
 * happens here, so callers choose the schedulers. getFeedsStream is the only method that reads
 * feedStore, and it returns the Maybe of stored feed items. The cast throws ClassCastException if
 * i is not an ApiService.
 */
package app.feed.service

import androidx.lifecycle.ApiServiceHolder
import io.reactivex.Maybe
import io.reactivex.Single
import db.FeedDao as FeedStore
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestCommentResponse
import com.torritra.models.feeds.CommentResponse
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.feeds.FeedDetailsRequst
import com.torritra.models.feeds.FeedItem
import com.torritra.models.feeds.FeedLikeResponse
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedResponse
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.InterestsResponse
import com.torritra.models.feeds.LikesResponse
import com.torritra.models.feeds.UserResponseVo
import com.torritra.models.feeds.VoteResponse
import api.ApiService

/**
 * apiWrapper.i is read again on every call rather than cached, and feedStore is used only by
 * getFeedsStream.
 */
class FeedApiImpl(val apiWrapper: ApiServiceHolder, val feedStore: FeedStore) : FeedApi {

    override fun fetchComments(request: Request<FeedRequest>): Single<CommonResponse<CommentsItem>> {
        return (apiWrapper.i as ApiService).fetchComments(request)
    }

    /**
     * Returns a CommentResponse wrapper, unlike fetchComments and postComment, which return
     * CommentsItem.
     */
    override fun fetchCommentReplies(request: Request<FeedRequest>): Single<CommonResponse<CommentResponse>> {
        return (apiWrapper.i as ApiService).fetchCommentReplies(request)
    }

    override fun postComment(request: Request<FeedRequest>): Single<CommonResponse<CommentsItem>> {
        return (apiWrapper.i as ApiService).postComment(request)
    }

    override fun fetchLikes(request: Request<FeedRequest>): Single<CommonResponse<LikesResponse>> {
        return (apiWrapper.i as ApiService).fetchLikes(request)
    }

    /**
     * Likers come back in CommonArrayResponse, the list-style wrapper, while fetchLikes returns a
     * single LikesResponse.
     */
    override fun fetchLikers(request: Request<FeedRequest>): Single<CommonArrayResponse<UserResponseVo>> {
        return (apiWrapper.i as ApiService).fetchLikers(request)
    }

    override fun fetchFeed(request: Request<FeedRequest>): Single<CommonResponse<FeedItem>> {
        return (apiWrapper.i as ApiService).fetchFeed(request)
    }

    /**
     * This is the only method that takes a FeedDetailsRequst instead of a FeedRequest.
     */
    override fun fetchFeedDetails(request: Request<FeedDetailsRequst>): Single<CommonResponse<FeedsItem>> {
        return (apiWrapper.i as ApiService).fetchFeedDetails(request)
    }

    /**
     * likeFeed and unlikeFeed share the FeedLikeResponse type, so one result path can handle both.
     */
    override fun likeFeed(request: Request<FeedRequest>): Single<CommonResponse<FeedLikeResponse>> {
        return (apiWrapper.i as ApiService).likeFeed(request)
    }

    override fun unlikeFeed(request: Request<FeedRequest>): Single<CommonResponse<FeedLikeResponse>> {
        return (apiWrapper.i as ApiService).unlikeFeed(request)
    }

    override fun fetchFeeds(request: Request<FeedRequest>): Single<CommonResponse<FeedResponse>> {
        return (apiWrapper.i as ApiService).fetchFeeds(request)
    }

    override fun votePoll(request: Request<FeedRequest>): Single<CommonResponse<VoteResponse>> {
        return (apiWrapper.i as ApiService).votePoll(request)
    }

    /**
     * Hashtags arrive as plain strings in an array wrapper.
     */
    override fun fetchHashtags(request: Request<FeedRequest>): Single<CommonArrayResponse<String>> {
        return (apiWrapper.i as ApiService).fetchHashtags(request)
    }

    override fun fetchInterests(request: Request<FeedRequest>): Single<CommonResponse<InterestsResponse>> {
        return (apiWrapper.i as ApiService).fetchInterests(request)
    }

    /**
     * Reads local storage instead of the network. The Maybe may complete empty, and both the list
     * and its items are nullable, so callers must handle all three cases.
     */
    override fun getFeedsStream(): Maybe<List<FeedsItem?>?> {
        return feedStore.feeds()
    }

    override fun fetchContestComments(request: Request<FeedRequest>): Single<CommonResponse<ContestCommentResponse>> {
        return (apiWrapper.i as ApiService).fetchContestComments(request)
    }

    /**
     * Posting and fetching contest comments both yield ContestCommentResponse, so one handler can
     * process either result.
     */
    override fun postContestComment(request: Request<FeedRequest>): Single<CommonResponse<ContestCommentResponse>> {
        return (apiWrapper.i as ApiService).postContestComment(request)
    }

}
