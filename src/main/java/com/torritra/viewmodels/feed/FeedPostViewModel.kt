/*
 * Runs the post screen's three server calls (templates, link preview and publishing) as Rx chains
 * that subscribe on an IO thread and deliver on the main thread. Every chain emits a Loading state
 * first, then the wrapped response or a failure state. It never signals an error to its
 * subscriber. The subscriptions share one CompositeDisposable, and onCleared empties it so no
 * answer is delivered after the view model is cleared.
 */
package com.torritra.viewmodels.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.PreviewLinkResponse
import com.torritra.models.feeds.TemplateVo
import api.response.mapper.FeedPostRepository
import app.ui.ViewModelResultConsumer
import app.viewmodel.rx.StateObserver
import app.viewmodel.rx.ViewModelStateObserver
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedPostRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The post screen's templates, link preview and post; the shared observers post each answer to
 * these fields.
 */
class FeedPostViewModel(private val feedPostUseCase: FeedPostRepository) : ViewModel() {

    /** The name the post screen gives the use case. */
    val repository get() = feedPostUseCase

    /**
     * Holds every subscription started here. Each fetch call adds one more, so repeated calls
     * leave earlier requests running until they finish or the container is cleared.
     */
    private val disposables = CompositeDisposable()
    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val feedItemResponse = MutableLiveData<CommonResponse<FeedsItem>>()

    @JvmField
    val templates = MutableLiveData<CommonArrayResponse<TemplateVo>>()

    @JvmField
    val previewLink = MutableLiveData<CommonResponse<PreviewLinkResponse>>()

    @JvmField
    val error = MutableLiveData<Error>()

    /** The templates; ViewModelResultConsumer posts them to templates. */
    fun fetchTemplates(request: Request<FeedPostRequest>) {
        // Order matters. map wraps the response, onErrorReturn turns a thrown error into
        // FeedPostResult.Error and ends the stream normally, and startWith puts Loading ahead of
        // both. A successful call delivers Loading then Success; a failed one delivers Loading
        // then Error.
        disposables.add(
            feedPostUseCase.source.getFeedTemplates(request).toObservable()
                .map<FeedPostRepository.FeedPostResult> { FeedPostRepository.FeedPostResult.Success(it) }
                .onErrorReturn { FeedPostRepository.FeedPostResult.Error(it) }
                .startWith(FeedPostRepository.FeedPostResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelResultConsumer(this))
        )
    }

    /** A link's preview; ViewModelStateObserver posts it to previewLink. */
    fun fetchPreviewLink(request: Request<FeedPostRequest>) {
        // Uses the Result type, whose success case is Response rather than Success, so its
        // subscriber must accept Result, not FeedPostResult.
        disposables.add(
            feedPostUseCase.source.getPreviewLink(request).toObservable()
                .map<FeedPostRepository.Result> { FeedPostRepository.Result.Response(it) }
                .onErrorReturn { FeedPostRepository.Result.Error(it) }
                .startWith(FeedPostRepository.Result.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelStateObserver(this))
        )
    }

    /** The post; StateObserver posts it to feedItemResponse. */
    fun postFeed(request: Request<FeedPostRequest>) {
        // Same shape as fetchTemplates, but a failure becomes FeedPostResult.Failure rather than
        // FeedPostResult.Error.
        disposables.add(
            feedPostUseCase.source.postFeedByType(request).toObservable()
                .map<FeedPostRepository.FeedPostResult> { FeedPostRepository.FeedPostResult.Success(it) }
                .onErrorReturn { FeedPostRepository.FeedPostResult.Failure(it) }
                .startWith(FeedPostRepository.FeedPostResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StateObserver(this))
        )
    }

    override fun onCleared() {
        // clear disposes every pending call, so an answer that arrives after this point is not
        // delivered to any observer.
        disposables.clear()
        super.onCleared()
    }

}
