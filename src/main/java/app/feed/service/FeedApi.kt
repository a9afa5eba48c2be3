/*
 * Every call except getFeedsStream is a Single that takes a Request wrapper (of FeedRequest, or
 * FeedDetailsRequst for details) and emits a CommonResponse or CommonArrayResponse. getFeedsStream
 * is a Maybe over the kept posts, so it can complete empty, and both its list and the list's items
 * are nullable.
 */
package app.feed.service

import io.reactivex.Maybe
import io.reactivex.Single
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

/**
 * The feed's server calls: posts, comments, likes, votes, hashtags and interests; the kept posts are read from the feedsItem table.
 */
interface FeedApi {
    fun fetchComments(request: Request<FeedRequest>): Single<CommonResponse<CommentsItem>>

    /**
     * Replies come back as a CommentResponse, not the CommentsItem that fetchComments and
     * postComment use.
     */
    fun fetchCommentReplies(request: Request<FeedRequest>): Single<CommonResponse<CommentResponse>>

    fun postComment(request: Request<FeedRequest>): Single<CommonResponse<CommentsItem>>

    /**
     * fetchLikes gives one LikesResponse body, while fetchLikers gives an array of UserResponseVo
     * users.
     */
    fun fetchLikes(request: Request<FeedRequest>): Single<CommonResponse<LikesResponse>>

    fun fetchLikers(request: Request<FeedRequest>): Single<CommonArrayResponse<UserResponseVo>>

    fun fetchFeed(request: Request<FeedRequest>): Single<CommonResponse<FeedItem>>

    fun fetchFeedDetails(request: Request<FeedDetailsRequst>): Single<CommonResponse<FeedsItem>>

    /**
     * likeFeed and unlikeFeed both emit FeedLikeResponse, so one handler can read either outcome.
     */
    fun likeFeed(request: Request<FeedRequest>): Single<CommonResponse<FeedLikeResponse>>

    fun unlikeFeed(request: Request<FeedRequest>): Single<CommonResponse<FeedLikeResponse>>

    fun fetchFeeds(request: Request<FeedRequest>): Single<CommonResponse<FeedResponse>>

    fun votePoll(request: Request<FeedRequest>): Single<CommonResponse<VoteResponse>>

    /**
     * Hashtags arrive as a plain array of strings.
     */
    fun fetchHashtags(request: Request<FeedRequest>): Single<CommonArrayResponse<String>>

    fun fetchInterests(request: Request<FeedRequest>): Single<CommonResponse<InterestsResponse>>

    fun getFeedsStream(): Maybe<List<FeedsItem?>?>

    /**
     * Contest comments use ContestCommentResponse for both fetch and post, unlike the CommentsItem
     * the feed's own comments use.
     */
    fun fetchContestComments(request: Request<FeedRequest>): Single<CommonResponse<ContestCommentResponse>>

    fun postContestComment(request: Request<FeedRequest>): Single<CommonResponse<ContestCommentResponse>>
}
