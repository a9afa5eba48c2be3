/*
 * Drives the feed screens' server calls: feed list, single post, comments, contest comments,
 * likes, poll votes, interests, comment deletion and marking posts. Most methods build the same Rx
 * chain. It wraps the response in a success state, turns any error into a failure state and emits
 * Loading first. It then runs on an IO thread and delivers on the main thread to a handler
 * constructed with this view model. deleteComment and markInterested instead subscribe with two
 * lambdas that set their LiveData directly. handleState is the only method here that turns a state
 * into LiveData values itself.
 */
package com.torritra.viewmodels.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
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
import feed.FeedUpdateHandler
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import repository.CommentErrorMappers
import repository.CommentMappers
import repository.FeedMappers
import repository.FeedPostMappers
import api.response.mapper.FeedRepository
import api.response.mapper.ResultMapperA
import api.response.mapper.ResultMapperC
import repository.FeedResultMappers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Each fetch method adds one subscription to disposables per call. Handlers of the same type are
 * told apart only by their integer argument, which picks the result kind and the field it goes to.
 */
class FeedViewModel(private val feedUseCase: FeedRepository) : ViewModel() {

    /**
     * Shared by every subscription. After onCleared disposes it, any later add is disposed at once
     * instead of running.
     */
    val disposables = CompositeDisposable()

    /** The names the feed screens give feedUseCase and disposables. */
    val feedRepository get() = feedUseCase

    val repository get() = feedUseCase

    val compositeDisposable get() = disposables
    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val feedResponse = MutableLiveData<CommonResponse<FeedResponse>>()
    @JvmField
    val feedItemResponse = MutableLiveData<CommonResponse<FeedItem>>()
    @JvmField
    val likeResult = MutableLiveData<CommonResponse<FeedLikeResponse>>()
    @JvmField
    val unlikeResult = MutableLiveData<CommonResponse<FeedLikeResponse>>()
    @JvmField
    val users = MutableLiveData<CommonArrayResponse<UserResponseVo>>()
    @JvmField
    val commentResult = MutableLiveData<CommonResponse<CommentResponse>>()
    @JvmField
    val commentItemResult = MutableLiveData<CommonResponse<CommentsItem>>()
    @JvmField
    val contestCommentResult = MutableLiveData<CommonResponse<ContestCommentResponse>>()
    @JvmField
    val contestCommentReply = MutableLiveData<CommonResponse<ContestCommentResponse>>()
    @JvmField
    val likes = MutableLiveData<CommonResponse<LikesResponse>>()
    @JvmField
    val voteResult = MutableLiveData<CommonResponse<VoteResponse>>()
    @JvmField
    val commentUpdate = MutableLiveData<CommonResponse<CommentsItem>>()

    @JvmField
    val error = MutableLiveData<Error>()

    /** A page of the feed, as ResponseObserver2 reads it. */
    @JvmField
    val feedsList = MutableLiveData<CommonResponse<FeedResponse>>()

    @JvmField
    val interestTags = MutableLiveData<CommonArrayResponse<String>>()

    @JvmField
    val interests = MutableLiveData<CommonResponse<InterestsResponse>>()

    @JvmField
    val feedsItemUpdate = MutableLiveData<CommonResponse<FeedsItem>>()

    /**
     * Building ObservableOnErrorReturn(ObservableMap(source, m), e) gives the same chain as
     * source.map(m).onErrorReturn(e). The mapper wraps the response and any error becomes one
     * final item, so the handler sees Loading, then the result, then completion.
     */
    fun fetchFeedList(feedRequest: Request<FeedRequest>){
            ObservableOnErrorReturn(ObservableMap(feedUseCase.apiService.getFeedList(feedRequest).toObservable(), FeedMappers.FEED_LIST_SUCCESS), FeedResultMappers.FEED_LIST_ERROR)
                    .startWith(FeedRepository.FeedResponseResult.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FeedUpdateHandler(this, false)).addTo(disposables)
    }

    /** A post deactivated (deactivate "YES"); FeedStateHandler with 0 posts it to unlikeResult. */
    fun fetchInterests(request: Request<*>){
        // Within this class, FeedStateHandler is built with 0 for UnlikeResult, 1 for
        // FeedItemResult, 2 for CommentItemResult and 3 for LikeUpdateResult. The number goes with
        // the state type of the stream it subscribes to.
        feedUseCase.apiService.getInterests(request).toObservable()
            .map<FeedRepository.UnlikeResult> { FeedRepository.UnlikeResult.Success(it) }
            .onErrorReturn { FeedRepository.UnlikeResult.Failure(it) }
            .startWith(FeedRepository.UnlikeResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedStateHandler(this, 0)).addTo(disposables)
    }

    fun fetchComments(commentRequest: Request<*>){
            // FeedEventHandler is built with 2 here for the CommentResult stream and with 1 in
            // fetchLikes for the LikeResult stream.
            ObservableOnErrorReturn(ObservableMap(feedUseCase.apiService.getComments(commentRequest).toObservable(), CommentMappers.COMMENTS_SUCCESS), CommentErrorMappers.COMMENTS_ERROR)
                    .startWith(FeedRepository.CommentResult.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FeedEventHandler(this, 2)).addTo(disposables)
    }


    fun fetchContestComments(commentRequest: Request<*>){
        // FeedRequestHandler takes 2 for this FeedState stream and 3 for the VoteResult stream in
        // fetchFeeds.
        ObservableOnErrorReturn(ObservableMap(feedUseCase.apiService.fetchContestComments(commentRequest).toObservable(), FeedResultMappers.CONTEST_COMMENTS_SUCCESS), CommentMappers.CONTEST_COMMENTS_ERROR)
            .startWith(FeedRepository.FeedState.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedRequestHandler(this, 2)).addTo(disposables)
    }

    fun fetchLikes(likeRequest: Request<*>){
            // A new call does not cancel an earlier one, so two quick calls can both deliver, in
            // whichever order the server answers.
            ObservableOnErrorReturn(ObservableMap(feedUseCase.apiService.getLikes(likeRequest).toObservable(), CommentMappers.LIKES_SUCCESS), CommentErrorMappers.LIKES_ERROR)
                    .startWith(FeedRepository.LikeResult.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FeedEventHandler(this, 1)).addTo(disposables)
    }

    /**
     * Opens one post; FeedStateHandler with 1 posts it to feedItemResponse.
     */
    fun fetchFeedPost(feedRequest: Request<FeedRequest>){
            // The success and error mappers come from different holders, FeedPostMappers and
            // FeedMappers. Both must produce FeedItemResult values for startWith to accept
            // FeedItemResult.Loading ahead of them.
            ObservableOnErrorReturn(ObservableMap(feedUseCase.apiService.getFeedPost(feedRequest).toObservable(), FeedPostMappers.FEED_POST_SUCCESS), FeedMappers.FEED_POST_ERROR)
                    .startWith(FeedRepository.FeedItemResult.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FeedStateHandler(this, 1)).addTo(disposables)
    }

    /**
     * A contest entry's comments or replies; isReply picks contestCommentReply over
     * contestCommentResult.
     */
    fun handleState(state: FeedRepository.FeedState, isReply: Boolean){
        // Loading only sets loading to true, and neither the Success nor the Error branch sets it
        // back here.
        when (state) {
            is FeedRepository.FeedState.Loading -> {
                // LiveData allows setValue only on the main thread, so this method must be called
                // there.
                loading.setValue(true)
            }
            is FeedRepository.FeedState.Success -> {
                if(isReply)
                    contestCommentReply.setValue(state.data)
                else
                    contestCommentResult.setValue(state.data)
            }
            is FeedRepository.FeedState.Error -> {
                val errorResponse = Error()
                val throwable = state.throwable
                // For an HTTP error such as a 404 response, code becomes the string "404" and
                // message becomes the status message of the HTTP response, not the exception's
                // general message.
                if (throwable is HttpException) {
                    errorResponse.code = throwable.code().toString()
                    errorResponse.message = throwable.message()
                } else if (throwable is Exception) {
                    errorResponse.code = ""
                    errorResponse.message = throwable.message
                }
                error.setValue(errorResponse)
            }
        }
    }


    /** The names the feed screen gives error and likeResult, and the kept posts it shows. */
    val errors get() = error

    val likesResponse get() = likeResult

    val savedFeedsList = MutableLiveData<List<FeedsItem>>()

    /** A post hidden through the more sheet. */
    val deactivateFeedResponse = MutableLiveData<CommonResponse<Any>>()

    /** Likes a post, or takes the like back (isLike "NO"); FeedStateHandler with 3 posts it to likeResult. */
    fun getLike(feedRequest: Request<FeedRequest>) {
        // Only the exact string "NO" picks unlikeFeed. "YES", any other text, or a null payload,
        // data or isLike all go to likeFeed. Both calls must yield
        // CommonResponse<FeedLikeResponse>, since the one LIKE_SUCCESS mapper serves either.
        val call = if (feedRequest.payload?.data?.isLike == "NO") feedUseCase.apiService.unlikeFeed(feedRequest)
        else feedUseCase.apiService.likeFeed(feedRequest)
        ObservableOnErrorReturn(ObservableMap(call.toObservable(), LIKE_SUCCESS), LIKE_ERROR)
            .startWith(FeedRepository.LikeUpdateResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedStateHandler(this, 3)).addTo(disposables)
    }

    /** The name a contest entry's comment screen gives contestCommentResult. */
    val commentResponse get() = contestCommentResult

    /** The name the feed's poll rows and the post screen give voteResult. */
    val pollVoteResponse get() = voteResult

    /** A comment on a post; FeedStateHandler with 2 posts it to commentItemResult. */
    fun postComment(request: Request<FeedRequest>) {
        // ResultMapperA and ResultMapperC are passed as function objects to map and onErrorReturn.
        // Their output must fit CommentItemResult so startWith can put CommentItemResult.Loading
        // first.
        feedUseCase.apiService.postComment(request).toObservable()
            .map(ResultMapperA)
            .onErrorReturn(ResultMapperC)
            .startWith(FeedRepository.CommentItemResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedStateHandler(this, 2)).addTo(disposables)
    }

    /** A vote on a poll post; FeedRequestHandler with 3 posts it to voteResult. */
    fun fetchFeeds(request: Request<FeedRequest>) {
        // Calls votePoll on the service. The view model's votePoll below only forwards to this
        // method, so both names send the same request and each call adds its own subscription.
        feedUseCase.apiService.votePoll(request).toObservable()
            .map<FeedRepository.VoteResult> { FeedRepository.VoteResult.Success(it) }
            .onErrorReturn { FeedRepository.VoteResult.Failure(it) }
            .startWith(FeedRepository.VoteResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedRequestHandler(this, 3)).addTo(disposables)
    }

    fun votePoll(request: Request<FeedRequest>) = fetchFeeds(request)

    /** A contest entry's comment deleted. */
    @JvmField
    val deleteCommentResponse = MutableLiveData<CommonResponse<Any>>()

    fun deleteComment(request: Request<FeedRequest>) {
        // No Loading item and no state wrapper here. Success sets deleteCommentResponse directly,
        // and a failure posts an Error with an empty code and the throwable's message, which may
        // be null. loading is never touched.
        feedUseCase.apiService.deleteContestComment(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ deleteCommentResponse.setValue(it) }, { error.setValue(Error("", it.message)) }).addTo(disposables)
    }

    /** A post marked as interesting from its row; FeedLikeObserver (kind 1) marks the row. */
    @JvmField
    val interestResponse = MutableLiveData<CommonArrayResponse<Any>>()

    fun markInterested(request: Request<FeedRequest>) {
        // Same two-lambda pattern as deleteComment, with the success value going to
        // interestResponse.
        feedUseCase.apiService.markInterested(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ interestResponse.setValue(it) }, { error.setValue(Error("", it.message)) }).addTo(disposables)
    }

    /**
     * Built once and reused by every getLike call. LIKE_ERROR turns any failure into
     * LikeUpdateResult.Failure, so the handler gets it as an item rather than as an error signal.
     */
    private companion object {
        val LIKE_SUCCESS = io.reactivex.functions.Function<CommonResponse<FeedLikeResponse>, FeedRepository.LikeUpdateResult> {
            FeedRepository.LikeUpdateResult.Success(it)
        }
        val LIKE_ERROR = io.reactivex.functions.Function<Throwable, FeedRepository.LikeUpdateResult> {
            FeedRepository.LikeUpdateResult.Failure(it)
        }
    }

    override fun onCleared() {
        // Unlike clear, dispose also leaves the container disposed, so anything added afterwards
        // is disposed immediately.
        disposables.dispose()
        super.onCleared()
    }

}
