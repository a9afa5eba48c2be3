package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import subscriptions.RxSubscriptions

import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.profile.BookmarkListRequest
import com.torritra.models.profile.BookmarkListResponse

import app.profile2.BookmarksListUseCase

import app.viewmodel.rx.StateObserver

import io.reactivex.android.schedulers.AndroidSchedulers

import eh.a_2 as CompositeDisposable

import io.reactivex.internal.operators.observable.i_2
import io.reactivex.internal.operators.observable.k_2

import schedulers.IoScheduler

import api.response.mapper.MultiResponseMapper
import api.response.mapper.StateResponseMapper

class BookmarksListViewModel(val bookmarksListUseCase: BookmarksListUseCase) : ViewModel()
{
    @JvmField val disposables = CompositeDisposable(0)

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val bookmarkListResponse = MutableLiveData<BookmarkListResponse>()
    @JvmField val error = MutableLiveData<Error>()

    /**
     * request may be null and is handed to bookmarkList unchanged. Each call starts a separate
     * subscription, so overlapping calls can deliver results out of order.
     */
    fun loadBookmarks(request: Request<BookmarkListRequest>?) {
        val bookMarksObservable = bookmarksListUseCase.api.bookmarkList(request).toObservable().run {
            i_2(this, MultiResponseMapper.BOOKMARKS_RESULT).run {
                k_2(this, StateResponseMapper.BOOKMARKS_ERROR).let {
                    // Idle reaches the observer before any bookmark result or error.
                    it.startWith(BookmarksListUseCase.BookmarksResult.Idle.instance)
                }
            }
        }

        // Subscribed on IoScheduler and observed on the main thread, so StateObserver always runs
        // on the main thread.
        bookMarksObservable
                .subscribeOn(IoScheduler.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StateObserver(this)).let {
                    RxSubscriptions.addTo(it, disposables)
                }
    }
}
