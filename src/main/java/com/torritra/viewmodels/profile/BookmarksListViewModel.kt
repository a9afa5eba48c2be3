/*
 * Requests the bookmark list on an I/O thread and feeds the resulting states, on the main thread,
 * to a StateObserver built around this view model. The chain is assembled from RxJava's
 * ObservableMap and ObservableOnErrorReturn operator classes, which act as map and onErrorReturn.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.rxkotlin.addTo

import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.profile.BookmarkListRequest
import com.torritra.models.profile.BookmarkListResponse

import app.profile2.BookmarksListUseCase

import app.viewmodel.rx.StateObserver

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn

import io.reactivex.schedulers.Schedulers

import api.response.mapper.MultiResponseMapper
import api.response.mapper.StateResponseMapper

class BookmarksListViewModel(val bookmarksListUseCase: BookmarksListUseCase) : ViewModel()
{
    @JvmField val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val bookmarkListResponse = MutableLiveData<BookmarkListResponse>()
    @JvmField val error = MutableLiveData<Error>()

    /**
     * The request may be null and is passed to bookmarkList unchanged.
     */
    fun loadBookmarks(request: Request<BookmarkListRequest>?) {
        val bookMarksObservable = bookmarksListUseCase.api.bookmarkList(request).toObservable().run {
            // BOOKMARKS_RESULT maps the response; a failure becomes a BOOKMARKS_ERROR item, so the
            // stream completes without onError after Idle and one result.
            ObservableMap(this, MultiResponseMapper.BOOKMARKS_RESULT).run {
                ObservableOnErrorReturn(this, StateResponseMapper.BOOKMARKS_ERROR).let {
                    // Idle is emitted before the request's item.
                    it.startWith(BookmarksListUseCase.BookmarksResult.Idle.instance)
                }
            }
        }

        // Subscribed on Schedulers.io() and observed on the main thread, so StateObserver always runs
        // on the main thread.
        bookMarksObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StateObserver(this)).let {
                    // Kept in disposables; each call adds another subscription.
                    it.addTo(disposables)
                }
    }
}
