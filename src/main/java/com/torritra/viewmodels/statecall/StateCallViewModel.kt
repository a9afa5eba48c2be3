/*
 * Requests the event's state through stateCallUseCase.load, which takes the online flag, the event
 * id and the request. ViewModelResultConsumer receives the results on the main thread.
 */
package com.torritra.viewmodels.statecall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.response.mapper.StateCallRepository
import app.ui.ViewModelResultConsumer
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.statecall.StateCallRequest
import com.torritra.models.statecall.StateCallResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo

/**
 * The event's state call for the screens that start the app or show its sponsor banners.
 * ViewModelResultConsumer posts the results and caches an online one.
 */
class StateCallViewModel(@JvmField val stateCallUseCase: StateCallRepository) : ViewModel() {

    @JvmField val disposables = CompositeDisposable()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val stateCallResponse = MutableLiveData<CommonResponse<StateCallResponse>>()
    @JvmField val error = MutableLiveData<Error>()

    fun requestStateCall(isOnline: Boolean, eventId: Int, request: Request<StateCallRequest>) {
        // The work is subscribed on the io scheduler. addTo keeps the subscription in disposables,
        // so onCleared disposes it if the view model is cleared before the answer comes.
        stateCallUseCase.load(isOnline, eventId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelResultConsumer(this)).addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
