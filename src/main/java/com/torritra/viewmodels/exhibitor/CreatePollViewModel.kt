/*
 * Creates a poll, or reads the kept one, and reports the steps as CreatePollRepository.State
 * values. createPoll builds one of two streams by isConnected, turns any failure into an Error
 * state and puts Loading first. It then hands every state, on the main thread, to a
 * CallbackDispatcher built around this view model. The getters are other names for response and
 * pollCache, so every name reaches the same object.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.CreatePollResponse
import io.reactivex.disposables.CompositeDisposable
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.PollRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.dispatch.CallbackDispatcher
import api.response.mapper.CreatePollRepository

class CreatePollViewModel(
    private val createPollUseCase: CreatePollRepository
) : ViewModel() {
    val repository = createPollUseCase

    private val disposables = CompositeDisposable()
    val loading: MutableLiveData<Boolean>
    val response: MutableLiveData<CommonResponse<CreatePollResponse>>

    /**
     * A PublishSubject replays nothing: a failure raised while no one is subscribed is lost.
     */
    val pollCache = PublishSubject.create<Boolean>()
    init {
        loading = MutableLiveData()
        response = MutableLiveData()
    }
    /** The names the poll screen and CallbackDispatcher give response and pollCache. */
    val data get() = response

    val pollResponse get() = response

    val socketBinder get() = pollCache

    val pollFailed get() = pollCache

    /**
     * Online, the poll is created; offline, the poll kept last is read. CallbackDispatcher posts
     * the result to response, and a failure raises pollCache.
     */
    fun createPoll(request: Request<PollRequest>, moduleType: String?, isConnected: Boolean) {
        val results = if (isConnected) {
            repository.createPoll(request, moduleType)
                .toObservable()
                .map<CreatePollRepository.State> { CreatePollRepository.State.Success(it) }
        } else {
            repository.getCachedPoll()
                .toObservable()
                .map<CreatePollRepository.State> { CreatePollRepository.State.Cached(it) }
        }
        // onErrorReturn sits after map, so a failure in either the repository call or the mapping
        // becomes State.Error and the stream ends normally. Online, with a successful call
        // returning P, the dispatcher gets Loading, then Success(P).
        results.onErrorReturn { CreatePollRepository.State.Error(it) }
            .startWith(CreatePollRepository.State.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(this))
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
