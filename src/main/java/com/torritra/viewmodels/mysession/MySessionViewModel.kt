/*
 * Starts the my-session request on an I/O thread and passes its emissions, on the main thread, to
 * a StateObserver built around this view model, which also exposes loading, response and error
 * LiveData. Each subscription is kept in disposables.
 */
package com.torritra.viewmodels.mysession

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.mysession.MySessionResponse

import io.reactivex.disposables.CompositeDisposable

import api.response.mapper.MySessionRepository
import app.viewmodel.rx.StateObserver
import com.torritra.models.mysession.MySessionRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import com.torritra.models.common.Request

class MySessionViewModel(@JvmField val mySessionUseCase: MySessionRepository): ViewModel()
{
    @JvmField val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val mySessionResponse = MutableLiveData<CommonResponse<MySessionResponse>>()
    @JvmField val error = MutableLiveData<Error>()

    /**
     * Each call opens a new subscription, so two calls run side by side; isOnline goes to the
     * repository unchanged.
     */
    fun callMySession(request: Request<MySessionRequest>, isOnline: Boolean) {
        mySessionUseCase.getMySession(request, isOnline)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(StateObserver(this)).addTo(disposables)
    }

    override fun onCleared() {
    }

}
