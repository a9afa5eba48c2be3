/*
 * Holds the event list screen's state in LiveData and starts its loads. getEventList runs the use
 * case's request on an io thread and hands each result, on the main thread, to a
 * CallbackDispatcher built around this whole view model. loadEvents publishes a list already in
 * hand to events. Both subscriptions go into disposables, and onCleared clears them so no result
 * is delivered after the view model is gone.
 */
package com.torritra.viewmodels.event_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.event_list.EventListItem
import com.torritra.models.event_list.EventListResponse
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import api.response.mapper.EventListRepository
import app.dispatch.CallbackDispatcher
import com.torritra.models.common.Request
import com.torritra.models.event_list.EventListRequest

class EventListViewModel(
    private val eventListUseCase: EventListRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val loading: MutableLiveData<CommonResponse<EventListResponse>> = MutableLiveData()
    @JvmField val events: MutableLiveData<List<EventListItem>> = MutableLiveData()
    @JvmField val selectedEvent: MutableLiveData<EventListItem> =
        MutableLiveData()
    @JvmField val error: MutableLiveData<Error> = MutableLiveData()

    @JvmField val useCase = eventListUseCase
    @JvmField val eventList = MutableLiveData<CommonResponse<EventListResponse>>()

    /** The names the event list screen observes the list and its errors by. */
    val eventListLiveData get() = eventList
    /**
     * Returns error itself, so an observer under either name receives the same Error values.
     */
    val eventListTypeLiveData get() = error

    /**
     * The dispatcher receives this view model rather than a single LiveData. observeOn(mainThread)
     * delivers each result on the main thread, where LiveData's setValue is allowed.
     */
    fun getEventList(request: Request<EventListRequest>) {
        useCase.getEventList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(this) as io.reactivex.functions.Consumer<Any?>)
            .addTo(disposables)
    }

    fun loadEvents(events: List<EventListItem>) {
        // postValue is needed because this action runs on an io thread, where setValue would
        // throw. It queues the list for the main thread, so observers see it on a later main-loop
        // pass, not when loadEvents returns.
        Completable.fromAction { this.events.postValue(events) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }
            .addTo(disposables)
    }

    override fun onCleared() {
        // Clearing before super.onCleared stops pending requests from writing to LiveData that no
        // screen observes anymore.
        disposables.clear()
        super.onCleared()
    }
}
