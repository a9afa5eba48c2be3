/*
 * Adds a bookmark for an exhibitor and reports the outcome. Each alias entry point
 * (callAddBookmarkApi, addBookmark with headers, callApi) runs addBookmark(true, exhibitor), which
 * posts the bookmark; with false, it reads the stored bookmarks instead. Every stream emits
 * Loading first and then one result, handled on the main thread. Loading sets loading, Success
 * sets response, and Failure sends true on bookmarkCache.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorBookmarkResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import usecase.ExhibitorAddBookmarkRepository
import usecase.ExhibitorAddBookmarkRepository.AddBookmarkResult

class ExhibitorAddBookMarkViewModel (private val exhibitorAddBookMarkListUseCase: ExhibitorAddBookmarkRepository ) : ViewModel() {
    val disposables = CompositeDisposable()

    /** The names MultiCallback and the profile sheet give the bookmark members. */
    @JvmField
    val repository = exhibitorAddBookMarkListUseCase.repository

    /**
     * These getters read response and bookmarkCache only when called, so declaring them above the
     * init that assigns those fields never reads them unset.
     */
    val bookMarkResponse get() = response

    fun callAddBookmarkApi(headers: Map<String, String>?, exhibitor: Request<ExhibitorListRequest>) = addBookmark(true, exhibitor)

    /** The names the likers' sheets give the bookmark members (ItemClickListener). */
    val bookmarkResponse get() = response

    val bookmarkEvents get() = bookmarkCache

    /**
     * true is a Boolean, so this call resolves to the Boolean overload below rather than back to
     * this method.
     */
    fun addBookmark(headers: Map<String, String>?, exhibitor: Request<ExhibitorListRequest>) = addBookmark(true, exhibitor)

    @JvmField
    val loading : MutableLiveData<Boolean>
    @JvmField
    val response : MutableLiveData<CommonResponse<ExhibitorBookmarkResponse>>
    @JvmField
    val bookmarkCache = PublishSubject.create<Boolean>()

    /** The names the speaker list's bookmark listener uses: the access token rides on the API client. */
    val errorEvents get() = bookmarkCache

    fun callApi(accessToken: String, exhibitor: Request<ExhibitorListRequest>) = addBookmark(true, exhibitor)

    init {
        loading = MutableLiveData()
        response = MutableLiveData()
    }

    fun  addBookmark(hasError : Boolean ,  exhibitor : Request<ExhibitorListRequest>) {
        var add = exhibitorAddBookMarkListUseCase
        // Emits Loading first, then the mapped result or a Failure
        var o = if (!hasError) {
            add.repository.getBookmarks().toObservable()
                .map<AddBookmarkResult> { AddBookmarkResult.Data(it) }
                .onErrorReturn { AddBookmarkResult.Failure(it) }
                .startWith(AddBookmarkResult.Loading)
        } else {
            add.repository.addBookmark(exhibitor).toObservable()
                .map<AddBookmarkResult> { AddBookmarkResult.Success(it) }
                .onErrorReturn { AddBookmarkResult.Failure(it) }
                .startWith(AddBookmarkResult.Loading)
        }
       // observeOn(mainThread) lets the handler use loading.value and response.value, since
       // setValue throws off the main thread. Data, from the hasError false branch, falls to else,
       // so reading stored bookmarks sets no field here. For a post that fails, observers see
       // loading become true and then bookmarkCache emit true, while response keeps its last
       // value.
       o.subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe { result ->
               when (result) {
                   is AddBookmarkResult.Loading -> loading.value = true
                   is AddBookmarkResult.Success -> response.value = result.response
                   is AddBookmarkResult.Failure -> bookmarkCache.onNext(true)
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
