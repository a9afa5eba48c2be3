/*
 * Sends a mark-read request through the repository's data source on an I/O thread and delivers its
 * result items to a ViewModelResultConsumer on the main thread. The consumer is built around this
 * view model, whose markReadResponse, loading and error LiveData are public fields.
 */
package com.torritra.viewmodels.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error

import io.reactivex.disposables.CompositeDisposable

import api.response.mapper.MarkReadRepository
import app.ui.ViewModelResultConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import com.torritra.models.common.Request

class NotificationMarkReadViewModel(@JvmField val notificationMarkReadUseCase: MarkReadRepository) : ViewModel()
{
    @JvmField val disposables = CompositeDisposable()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val markReadResponse = MutableLiveData<CommonResponse<Any>>()
    @JvmField val error = MutableLiveData<Error>()

    /**
     * Emits MarkReadIoSchedulers first, then Success wrapping the response or Error wrapping the
     * throwable, so the consumer never gets onError from the request.
     */
    fun markAllRead(request: Request<Any>) {
        notificationMarkReadUseCase.dataSource.sendRequest(request).toObservable()
            .map<MarkReadRepository.MarkReadSchedulers> { MarkReadRepository.MarkReadSchedulers.Success(it) }
            .onErrorReturn { MarkReadRepository.MarkReadSchedulers.Error(it) }
            .startWith(MarkReadRepository.MarkReadSchedulers.MarkReadIoSchedulers)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelResultConsumer(this)).addTo(disposables)
    }
}
