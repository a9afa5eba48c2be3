/*
 * Removes an exhibitor's bookmark and reports the outcome. callRemoveBookmarkApi, removeBookmark
 * with headers and callApi all run removeBookmark(true, exhibitor), which clears the stored
 * bookmarks and posts the removal; with false, it reads the stored bookmarks instead. Each stream
 * emits Loading and then one result, handled on the main thread. Loading sets loading, Success
 * sets response, and Failure sends true on bookmarkCache.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import api.response.mapper.ExhibitorRemoveBookmarkRepository
import api.response.mapper.ExhibitorRemoveBookmarkRepository.RemoveBookmarkResult

class ExhibitorRemoveBookMarkViewModel (private val ExhibitorRemoveBookMarkListUseCase : ExhibitorRemoveBookmarkRepository) : ViewModel() {
    val disposables = CompositeDisposable()

    /** The name StateObserver gives the use case. */
    @JvmField
    val useCase = ExhibitorRemoveBookMarkListUseCase

    /** The names the profile sheet gives the removal and its result. */
    val bookMarkResponse get() = response

    fun callRemoveBookmarkApi(headers: Map<String, String>?, exhibitor: Request<ExhibitorListRequest>) = removeBookmark(true, exhibitor)

    /** The names the likers' sheets give the removal and its result (ItemClickListener). */
    val removeBookmarkResponse get() = response

    /**
     * true is a Boolean, so this resolves to the Boolean overload below, not to this method
     * itself.
     */
    fun removeBookmark(headers: Map<String, String>?, exhibitor: Request<ExhibitorListRequest>) = removeBookmark(true, exhibitor)

    @JvmField
    val loading : MutableLiveData<Boolean>
    @JvmField
    val response : MutableLiveData<CommonResponse<ExhibitorRemoveBookmarkResponse>>
    /**
     * A PublishSubject replays nothing, so only current subscribers see a failure.
     */
    @JvmField
    val bookmarkCache = PublishSubject.create<Boolean>()

    /** The names the speaker list's bookmark listener uses: the access token rides on the API client. */
    val errorEvents get() = bookmarkCache

    fun callApi(accessToken: String, exhibitor: Request<ExhibitorListRequest>) = removeBookmark(true, exhibitor)

    init {
        loading = MutableLiveData()
        response = MutableLiveData()
    }
    fun removeBookmark(hasError : Boolean , exhibitor : Request<ExhibitorListRequest>) {
        var removeBookmark = ExhibitorRemoveBookMarkListUseCase
        // Emits Loading first, then the mapped result or a Failure
        var o = if (!hasError) {
            removeBookmark.repository.getBookmarks().toObservable()
                .map<RemoveBookmarkResult> { RemoveBookmarkResult.Data(it) }
                .onErrorReturn { RemoveBookmarkResult.Failure(it) }
                .startWith(RemoveBookmarkResult.Loading)
        } else {
            // clearBookmarks is called at once, on the caller's thread while the chain is being
            // built. This happens before removeBookmark's stream is subscribed on io, and even if
            // that subscription is later disposed.
            removeBookmark.repository.clearBookmarks()
            removeBookmark.repository.removeBookmark(exhibitor).toObservable()
                .map<RemoveBookmarkResult> { RemoveBookmarkResult.Success(it) }
                .onErrorReturn { RemoveBookmarkResult.Failure(it) }
                .startWith(RemoveBookmarkResult.Loading)
        }
        // observeOn(mainThread) lets the handler use setValue. Data, from the false branch, falls
        // to else and sets nothing. For a removal that fails, observers see loading become true
        // and then bookmarkCache emit true, while response keeps its last value.
        o.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    is RemoveBookmarkResult.Loading -> loading.value = true
                    is RemoveBookmarkResult.Success -> response.value = result.response
                    is RemoveBookmarkResult.Failure -> bookmarkCache.onNext(true)
                    else -> {}
                }
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
