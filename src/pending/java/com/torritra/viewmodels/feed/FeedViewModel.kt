package com.torritra.viewmodels.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.s_2
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestCommentResponse
import com.torritra.models.error.Error
import com.torritra.models.feeds.CommentResponse
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.feeds.FeedItem
import com.torritra.models.feeds.FeedLikeResponse
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedResponse
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.InterestsResponse
import com.torritra.models.feeds.LikesResponse
import com.torritra.models.feeds.UserResponseVo
import com.torritra.models.feeds.VoteResponse
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import feed.FeedEventHandler
import feed.FeedRequestHandler
import feed.FeedStateHandler
import io.reactivex.internal.operators.observable.i_2
import io.reactivex.internal.operators.observable.k_2
import repository.CommentErrorMappers
import repository.CommentMappers
import repository.FeedMappers
import repository.FeedPostMappers
import api.response.mapper.FeedRepository
import repository.FeedResultMappers
import subscriptions.RxSubscriptions

/**
 * Each fetch method adds one subscription to disposables per call. Handlers of the same type are
 * told apart only by their integer argument: FeedRequestHandler takes 0, 3 and 4, and
 * FeedStateHandler takes 0 and 3.
 */
class FeedViewModel(private val feedUseCase: FeedRepository) : ViewModel() {

    private val disposables = eh.a_2(0)
    val loading = s_2<Boolean>()

    val feedResponse = s_2<CommonResponse<FeedResponse>>()
    val feedItemResponse = s_2<CommonResponse<FeedItem>>()
    val likeResult = s_2<CommonResponse<FeedLikeResponse>>()
    val unlikeResult = s_2<CommonResponse<FeedLikeResponse>>()
    val users = s_2<CommonArrayResponse<UserResponseVo>>()
    val commentResult = s_2<CommonResponse<CommentResponse>>()
    val commentItemResult = s_2<CommonResponse<CommentsItem>>()
    val contestCommentResult = s_2<CommonResponse<ContestCommentResponse>>()
    val contestCommentReply = s_2<CommonResponse<ContestCommentResponse>>()
    val likes = s_2<CommonResponse<LikesResponse>>()
    val voteResult = s_2<CommonResponse<VoteResponse>>()
    val commentUpdate = s_2<CommonResponse<CommentsItem>>()

    val error = s_2<Error>()

    val feedsList = s_2<List<FeedsItem>>()

    val interestTags = s_2<CommonArrayResponse<String>>()

    val interests = s_2<CommonResponse<InterestsResponse>>()

    val feedsItemUpdate = s_2<CommonResponse<FeedsItem>>()

    fun fetchFeedList(feedRequest: Request<FeedRequest>){
        RxSubscriptions.addTo(
                k_2(i_2(feedUseCase.apiService.getFeedList(feedRequest).toObservable(), FeedMappers.FEED_LIST_SUCCESS), FeedResultMappers.FEED_LIST_ERROR)
                        .e(FeedRepository.FeedListState.Loading)
                        .h(qh.a_2.a)
                        .c(dh.a_2.a())
                        .f(FeedEventHandler(this, 3)),
                disposables
        )
    }

    fun fetchInterests(request: Request<*>){
        RxSubscriptions.addTo(
            k_2(i_2(feedUseCase.apiService.getInterests(request).toObservable(), FeedMappers.INTERESTS_SUCCESS), FeedResultMappers.INTERESTS_ERROR)
                .e(FeedRepository.InterestsState.Loading)
                .h(qh.a_2.a)
                .c(dh.a_2.a())
                .f(FeedStateHandler(this, 0)),
            disposables
        )
    }

    fun fetchComments(commentRequest: Request<*>){
        RxSubscriptions.addTo(
                k_2(i_2(feedUseCase.apiService.getComments(commentRequest).toObservable(), CommentMappers.COMMENTS_SUCCESS), CommentErrorMappers.COMMENTS_ERROR)
                        .e(FeedRepository.CommentsState.Loading)
                        .h(qh.a_2.a)
                        .c(dh.a_2.a())
                        .f(FeedRequestHandler(this, 0)),
                disposables
        )
    }


    fun fetchContestComments(commentRequest: Request<*>){
        RxSubscriptions.addTo(
            k_2(i_2(feedUseCase.apiService.getContestComments(commentRequest).toObservable(), FeedResultMappers.CONTEST_COMMENTS_SUCCESS), CommentMappers.CONTEST_COMMENTS_ERROR)
                .e(FeedRepository.ContestCommentsState.Loading)
                .h(qh.a_2.a)
                .c(dh.a_2.a())
                .f(FeedRequestHandler(this, 4)),
            disposables
        )
    }

    fun fetchLikes(likeRequest: Request<*>){
        RxSubscriptions.addTo(
                k_2(i_2(feedUseCase.apiService.getLikes(likeRequest).toObservable(), CommentMappers.LIKES_SUCCESS), CommentErrorMappers.LIKES_ERROR)
                        .e(FeedRepository.LikesState.Loading)
                        .h(qh.a_2.a)
                        .c(dh.a_2.a())
                        .f(FeedStateHandler(this, 3)),
                disposables
        )
    }

    /**
     * This shares FeedRequestHandler with fetchComments and fetchContestComments. Only the integer
     * 3 selects how this result is handled.
     */
    fun fetchFeedPost(feedRequest: Request<FeedRequest>){
        RxSubscriptions.addTo(
                k_2(i_2(feedUseCase.apiService.getFeedPost(feedRequest).toObservable(), FeedPostMappers.FEED_POST_SUCCESS), FeedMappers.FEED_POST_ERROR)
                        .e(FeedRepository.FeedPostState.Loading)
                        .h(qh.a_2.a)
                        .c(dh.a_2.a())
                        .f(FeedRequestHandler(this, 3)),
                disposables
        )
    }

    /**
     * This takes a FeedListState, yet a success is posted to the contest comment fields. isReply
     * picks contestCommentReply over contestCommentResult.
     */
    fun handleState(state: FeedRepository.FeedListState, isReply: Boolean){
        when (state) {
            is FeedRepository.FeedListState.Loading -> {
                loading.k(true)
            }
            is FeedRepository.FeedListState.Success -> {
                if(isReply)
                    contestCommentReply.k(state.data)
                else
                    contestCommentResult.k(state.data)
            }
            is FeedRepository.FeedListState.Error -> {
                // One Error is built for every failure. An HttpException supplies both code and
                // message. Any other Exception gets an empty code and its own message, which may
                // be null. A Throwable that is not an Exception still posts this Error with its
                // fields as constructed.
                val errorResponse = Error()
                val throwable = state.throwable
                if (throwable is HttpException) {
                    // code holds text, as the empty-string branch shows, so the HTTP value is
                    // converted with toString.
                    errorResponse.code = throwable.h.toString()
                    errorResponse.message = throwable.i
                } else if (throwable is Exception) {
                    errorResponse.code = ""
                    errorResponse.message = throwable.message
                }
                error.k(errorResponse)
            }
        }
    }


    override fun onCleared() {
    }

}
