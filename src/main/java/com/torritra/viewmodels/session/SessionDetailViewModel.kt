/*
 * Loads one session's detail through the repository and exposes loading, answer and error LiveData
 * for the screen. loadSessionDetail wraps the fetch as a Loading, then Success or Error, state
 * stream on the IO scheduler and delivers it on the main thread to a ViewModelResultConsumer built
 * with this view model. onCleared disposes that subscription.
 */
package com.torritra.viewmodels.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.session.SessionDetailRequest
import com.torritra.models.session.SessionDetailResponse
import app.ui.ViewModelResultConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import api.response.mapper.SessionDetailRepository as SessionDetailUseCase

class SessionDetailViewModel(
    @JvmField val sessionDetailUseCase: SessionDetailUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val sessionDetailResult = MutableLiveData<CommonResponse<SessionDetailResponse>?>()
    @JvmField val sessionDetailError = MutableLiveData<Error>()

    fun loadSessionDetail(
        isOnline: Boolean,
        payload: Request<SessionDetailRequest>
    ) {
        // A failed fetch becomes an Error item through onErrorReturn, so the consumer receives it
        // as a state rather than as a stream error.
        sessionDetailUseCase.repository.fetchSessionDetail(payload).toObservable()
            .map<SessionDetailUseCase.SessionDetailResult> { SessionDetailUseCase.SessionDetailResult.Success(it) }
            .onErrorReturn { SessionDetailUseCase.SessionDetailResult.Error(it) }
            .startWith(SessionDetailUseCase.SessionDetailResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelResultConsumer(this)).addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
